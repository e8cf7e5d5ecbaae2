/*
 * Config card item with five int fields: displaytype, adoptmoney, count, woman and man. Each has
 * bare accessors and reads 0 until set.
 */
package com.im.zhsy.model;

public class ConfigItemInfo extends BaseInfo {

    private int displaytype;
    public int getDisplaytype() {
        return displaytype;
    }

    public void setDisplaytype(int displaytype) {
        this.displaytype = displaytype;
    }

    /**
     * These fields are declared between accessors; where they are placed does not change what the
     * accessors do.
     */
    private int adoptmoney;
    private int count;

    public int getAdoptmoney() {
        return adoptmoney;
    }

    public void setAdoptmoney(int adoptmoney) {
        this.adoptmoney = adoptmoney;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int woman;

    public int getWoman() {
        return woman;
    }

    public void setWoman(int woman) {
        this.woman = woman;
    }

    private int man;

    public int getMan() {
        return man;
    }

    public void setMan(int man) {
        this.man = man;
    }
}
