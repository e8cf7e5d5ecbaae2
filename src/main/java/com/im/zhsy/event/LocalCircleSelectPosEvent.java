/*
 * Carries one int position, set in the constructor and read through getPos.
 */
package com.im.zhsy.event;

/**
 * 选择圈子
 */

public class LocalCircleSelectPosEvent {
    private int pos;

    public LocalCircleSelectPosEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
