// Stand-in for the Umeng share SDK, written from this app's calls; not the original library.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, ALIPAY
}
