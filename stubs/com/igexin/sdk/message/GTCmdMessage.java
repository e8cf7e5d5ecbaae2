// Stand-in for the Getui push SDK's command result, written from this app's calls; not the
// original library.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
