/*
 * Holds one progress entry as a BaseInfo subtype: a ShareActionInfo, a long addtime and two
 * strings, title and type, each stored and returned unchanged.
 */
package com.im.zhsy.model;

public class CircleProgressInfo extends BaseInfo {

    private ShareActionInfo acts;
    private long addtime;
    private String title;
    /**
     * type is a free String; no set of allowed values is checked here.
     */
    private String type;

    public ShareActionInfo getActs() {
        return acts;
    }

    public void setActs(ShareActionInfo acts) {
        this.acts = acts;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
