/*
 * Holds two ints, leftnum and rightnum, as a BaseInfo subtype; both start at 0 and are set
 * independently, with no total kept.
 */
package com.im.zhsy.model;

public class DebateInfo extends BaseInfo {

    private int leftnum;
    private int rightnum;

    public int getLeftnum() {
        return leftnum;
    }

    public void setLeftnum(int leftnum) {
        this.leftnum = leftnum;
    }

    public int getRightnum() {
        return rightnum;
    }

    public void setRightnum(int rightnum) {
        this.rightnum = rightnum;
    }
}
