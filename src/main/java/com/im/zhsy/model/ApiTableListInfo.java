/*
 * Table list result extending BaseInfo directly, so it declares its own code and retinfo next to
 * the listv items and a long updatetime.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiTableListInfo extends BaseInfo {

    private int code;
    private String retinfo;
    private List<TableListInfo> listv;
    /**
     * Stored as a long, so values past the int range fit; if unset it reads 0.
     */
    private long updatetime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRetinfo() {
        return retinfo;
    }

    public void setRetinfo(String retinfo) {
        this.retinfo = retinfo;
    }

    public List<TableListInfo> getListv() {
        return listv;
    }

    public void setListv(List<TableListInfo> listv) {
        this.listv = listv;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
