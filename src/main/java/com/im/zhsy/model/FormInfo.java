/*
 * Holds four strings, fid, name, thumb and type, as a BaseInfo subtype, each stored and returned
 * unchanged.
 */
package com.im.zhsy.model;

public class FormInfo extends BaseInfo {

    private String fid;
    private String name;
    private String thumb;
    /**
     * type is a String here, not an int as in ConditionInfo; no allowed values are checked.
     */
    private String type;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
