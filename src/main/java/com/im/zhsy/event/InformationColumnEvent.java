/*
 * Carries one int position, fixed at construction and read through getPos.
 */
package com.im.zhsy.event;

/**
 * 切换资讯栏目
 */

public class InformationColumnEvent {
    private int pos;

    public InformationColumnEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
