/*
 * Holds a string id and name and an int type as a BaseInfo subtype, and overrides toString to
 * return the name.
 */
package com.im.zhsy.model;

public class ConditionInfo extends BaseInfo {

    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** NormalPopWindow lists the choices by this text. */
    @Override
    public String toString() {
        // Returns the field as is, so an object whose name was never set gives null.
        return name;
    }
}
