/*
 * Holds two strings, bgcolor and imageurl, as a BaseInfo subtype; neither value is parsed or
 * checked, so any text is stored.
 */
package com.im.zhsy.model;

public class HomeConfigInfo extends BaseInfo {

    private String bgcolor;
    private String imageurl;

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
