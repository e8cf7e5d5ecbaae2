/*
 * Carries one boolean flag, set at construction and read through isMain.
 */
package com.im.zhsy.event;

/**
 * 返回键是否关闭主页
 */

public class KeyBackCloseEvent {
    private boolean main;

    public KeyBackCloseEvent(boolean main) {
        this.main = main;
    }

    public boolean isMain() {
        return main;
    }
}
