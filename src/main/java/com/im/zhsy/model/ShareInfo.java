/*
 * Describes either a share menu entry (icon, funcName and a shareTo code) or the content to share
 * (title, des, image, url and optional qr_url), depending on which constructor builds it. The int
 * constants give the shareTo codes; shareTo itself is a plain int and its setter accepts any
 * value.
 */
package com.im.zhsy.model;

public class ShareInfo extends BaseInfo {

    private String des;
    private String funcName;
    private int icon;
    private String image;
    private int shareTo;
    private String title;
    private String url;
    private String qr_url;

    // shareTo 取值; 2 到 6 依次为微信、朋友圈、QQ、QQ空间、微博
    public static final int 头条 = 1;
    public static final int 微信好友 = 2;
    public static final int 微信朋友圈 = 3;
    public static final int QQ好友 = 4;
    public static final int QQ空间 = 5;
    public static final int 微博 = 6;
    public static final int 复制链接 = 7;
    public static final int 删除 = 8;
    public static final int 举报 = 9;
    public static final int 置顶 = 10;
    public static final int 调整字号 = 11;
    public static final int 分享卡片 = 12;
    /**
     * The codes run consecutively from 1 through 13 with no gaps, so an unset shareTo of 0 matches
     * none of them.
     */
    public static final int 保存图片 = 13;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getShareTo() {
        return shareTo;
    }

    public void setShareTo(int shareTo) {
        this.shareTo = shareTo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    public ShareInfo() {
    }

    /**
     * Menu entry form: title, des, image, url and qr_url stay null, so new ShareInfo(icon, name,
     * 微信好友) yields shareTo 2 and no content to share.
     */
    public ShareInfo(int icon, String funcName, int shareTo) {
        this.icon = icon;
        this.funcName = funcName;
        this.shareTo = shareTo;
    }

    public ShareInfo(String title, String des, String image, String url) {
        this.title = title;
        this.des = des;
        this.image = image;
        this.url = url;
    }

    /**
     * Delegates to the four-argument constructor first, then adds qr_url; icon and shareTo stay 0.
     */
    public ShareInfo(String title, String des, String image, String url, String qr_url) {
        this(title, des, image, url);
        this.qr_url = qr_url;
    }
}
