// Stand-in for the old WeChat SDK, written from this app's calls; not the original library.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
