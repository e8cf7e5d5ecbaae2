/*
 * Holds five strings: icons and text colors in normal and selected pairs, plus a text, each with a
 * getter and an unchecked setter.
 */
package com.im.zhsy.model;

public class TarbarInfo extends BaseInfo {

    private String iconNormal;
    private String iconSelected;
    private String text;
    /**
     * The colors are kept as strings, so a malformed value is only caught where a caller parses
     * it, never here.
     */
    private String textNormalColor;
    private String textSelectedColor;

    public String getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(String iconNormal) {
        this.iconNormal = iconNormal;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextNormalColor() {
        return textNormalColor;
    }

    public void setTextNormalColor(String textNormalColor) {
        this.textNormalColor = textNormalColor;
    }

    public String getTextSelectedColor() {
        return textSelectedColor;
    }

    public void setTextSelectedColor(String textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
    }
}
