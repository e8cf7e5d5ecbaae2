/*
 * Stores one page of a channel's data as a raw json string, together with its page number and a
 * long time value. It can be built empty and filled by the setters, or filled at once by the
 * four-argument constructor.
 */
package com.im.zhsy.model;

public class NewsRecord extends BaseInfo {

    private String json;
    private int page;
    private String channelCode;
    private long time;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public NewsRecord() {
    }

    /**
     * Arguments come in the order channel code, page, json, time, which differs from the field
     * order, so positional calls must follow this signature.
     */
    public NewsRecord(String channelCode, int page, String json, long time) {
        this.channelCode = channelCode;
        this.page = page;
        this.json = json;
        this.time = time;
    }
}
