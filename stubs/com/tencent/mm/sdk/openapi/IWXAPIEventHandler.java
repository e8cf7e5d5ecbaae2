// Stand-in for the old WeChat SDK, written from this app's calls; not the original library.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
