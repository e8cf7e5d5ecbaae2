/*
 * Stores a channel row in the local database through LitePal's DataSupport, using the same set of
 * column fields as the channel entry type but with cid held as a String. The only constructor
 * fills every field except the update time, which stays 0 until setUpdatetime is called.
 */
package com.im.zhsy.model;

import org.litepal.crud.DataSupport;

public class MineTableInfo extends DataSupport {
    private String cid;
    private String title;
    private int fixed;
    private int def;
    private int sign;
    private String type;
    private int isdel;
    private String basename;
    private String baseTitleName;
    private long updatetime;

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getBasename() {
        return basename;
    }

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public String getBaseTitleName() {
        return baseTitleName;
    }

    public void setBaseTitleName(String baseTitleName) {
        this.baseTitleName = baseTitleName;
    }

    /**
     * All nine arguments are copied straight into their fields with no checks, so null strings are
     * stored as given.
     */
    public MineTableInfo(String cid, String title, int fixed, int def, int sign, String type, int isdel, String basename, String baseTitleName) {
        this.cid = cid;
        this.title = title;
        this.fixed = fixed;
        this.def = def;
        this.sign = sign;
        this.type = type;
        this.isdel = isdel;
        this.basename = basename;
        this.baseTitleName = baseTitleName;
    }

    /**
     * The channel ID here is text, while the matching channel entry type keeps cid as an int, so
     * converting between them requires parsing, which fails on text that is not numeric.
     */
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }
}
