// Stand-in for the Getui push SDK's notification message, written from this app's calls; not the
// original library.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private String title, content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
