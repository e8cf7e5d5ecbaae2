/*
 * One money record with a description, an amount held as text, a status name and an update time,
 * all stored as given.
 */
package com.im.zhsy.model;

public class ActivityMoneyWithDrawalInfo extends BaseInfo {

    private String des;
    /**
     * money is a String here, unlike the double money in ApiBaseInfo, so parse it before any
     * arithmetic.
     */
    private String money;
    private String statusname;
    /**
     * update_time is a long whose unit is not fixed here, and it defaults to 0 when never set.
     */
    private long update_time;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
