// Stand-in for the old WeChat SDK, written from this app's calls; not the original library. No
// message is ever sent, so the thumbnail is not kept.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }

    public void setThumbImage(Bitmap thumb) {
    }
}
