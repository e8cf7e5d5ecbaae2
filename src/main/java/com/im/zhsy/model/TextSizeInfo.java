/*
 * Pairs a size string with a name; the constructor takes size first, then name.
 */
package com.im.zhsy.model;

public class TextSizeInfo extends BaseInfo {

    private String name;
    /**
     * size is a String, so callers must parse it before using it as a number.
     */
    private String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public TextSizeInfo(String size, String name) {
        this.size = size;
        this.name = name;
    }
}
