/*
 * Pairs a typeid with a display name. Both are fixed in the constructor and read through getters,
 * and nothing changes them later.
 */
package com.im.zhsy.event;

/**
 * 选择论坛版块
 */

public class FormUnitEvent {
    private String typeid;
    private String name;

    public FormUnitEvent(String typeid, String name) {
        this.typeid = typeid;
        this.name = name;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getName() {
        return name;
    }
}
