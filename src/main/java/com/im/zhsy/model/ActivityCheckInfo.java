/*
 * Holds two strings, actid and url, with plain getters and setters and no checks.
 */
package com.im.zhsy.model;

public class ActivityCheckInfo extends BaseInfo {

    private String actid;
    private String url;

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
