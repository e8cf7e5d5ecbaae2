// Stand-in for the old WeChat SDK, written from this app's calls; not the original library.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
