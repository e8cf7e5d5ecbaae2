/*
 * Pairs a thumbnail string with a note string. Both accessors read and write the fields directly,
 * and both fields are null until set.
 */
package com.im.zhsy.model;

public class PhotoInfo extends BaseInfo {

    private String note;
    private String thumb;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
