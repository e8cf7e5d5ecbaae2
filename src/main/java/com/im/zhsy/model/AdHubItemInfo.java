/*
 * Pairs an int place with a String placeid, with no other logic.
 */
package com.im.zhsy.model;

public class AdHubItemInfo extends BaseInfo {

    /**
     * place defaults to 0 when never set.
     */
    private int place;
    private String placeid;

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }
}
