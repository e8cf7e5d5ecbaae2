/*
 * Holds headpic, username, money and totalday as strings plus an int status, each with a getter
 * and a setter that assigns without checks.
 */
package com.im.zhsy.model;

public class SignDayInfo extends BaseInfo {

    private String headpic;
    /**
     * money and totalday are strings, so any arithmetic on them needs parsing by the caller;
     * status defaults to 0 when never set.
     */
    private String money;
    private int status;
    private String totalday;
    private String username;

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalday() {
        return totalday;
    }

    public void setTotalday(String totalday) {
        this.totalday = totalday;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
