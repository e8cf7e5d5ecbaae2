/*
 * Holds six strings: contentid, name, place, price, tag and thumb, each with a getter and a setter
 * that assigns the value as given.
 */
package com.im.zhsy.model;

public class TouristRoute extends BaseInfo {

    private String contentid;
    private String name;
    private String place;
    /**
     * price is a String, so it can hold non-numeric text and must be parsed before any arithmetic;
     * sorting it as text would put "100" before "20".
     */
    private String price;
    private String tag;
    private String thumb;

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
