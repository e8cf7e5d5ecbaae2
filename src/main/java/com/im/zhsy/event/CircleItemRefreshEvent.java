/*
 * Carries one int position, set in the constructor and read through getPos.
 */
package com.im.zhsy.event;

/**
 * 刷新动态列表中的一项
 */

public class CircleItemRefreshEvent {
    private int pos;

    public CircleItemRefreshEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
