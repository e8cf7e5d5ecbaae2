/*
 * Carries a string id and an int showcount on BaseInfo with plain accessors; showcount reads 0
 * until set.
 */
package com.im.zhsy.model;

/**
 * 广告展示信息
 */

public class WelcomeAdInfo extends BaseInfo {

    private String id;
    private int showcount;

    public int getShowcount() {
        return showcount;
    }

    public void setShowcount(int showcount) {
        this.showcount = showcount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
