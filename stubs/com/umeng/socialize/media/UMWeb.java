// Stand-in for the Umeng share SDK's web link, written from this app's calls; not the original
// library. Nothing is shared, so the link's fields are not kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
