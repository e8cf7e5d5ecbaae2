/*
 * Model for one row of InviteCodeAdapter: a months label and a num figure, both held as strings
 * and read through the getters when the row is bound.
 */
package com.im.zhsy.adapter;

import com.im.zhsy.model.BaseInfo;

public class InviteCodeInfo extends BaseInfo {

    private String months;
    private String num;


    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
