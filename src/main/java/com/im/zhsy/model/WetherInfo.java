/*
 * Holds weather readings as nine strings: high, low and temp, an icon, a text with text_day and
 * text_night, and wind_class and wind_dir. Nothing is parsed or checked here.
 */
package com.im.zhsy.model;

public class WetherInfo extends BaseInfo {

    /**
     * high, low and temp are strings, so comparing them as text misorders values ("9" sorts after
     * "10"); callers must parse them first.
     */
    private String high;
    private String icon;
    private String low;
    private String temp;
    /**
     * text, text_day and text_night are independent; setting text does not fill in the day or
     * night values.
     */
    private String text;
    private String text_day;
    private String text_night;
    private String wind_class;
    private String wind_dir;

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText_day() {
        return text_day;
    }

    public void setText_day(String text_day) {
        this.text_day = text_day;
    }

    public String getText_night() {
        return text_night;
    }

    public void setText_night(String text_night) {
        this.text_night = text_night;
    }

    public String getWind_class() {
        return wind_class;
    }

    public void setWind_class(String wind_class) {
        this.wind_class = wind_class;
    }

    public String getWind_dir() {
        return wind_dir;
    }

    public void setWind_dir(String wind_dir) {
        this.wind_dir = wind_dir;
    }
}
