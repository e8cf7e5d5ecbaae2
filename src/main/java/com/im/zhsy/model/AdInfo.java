/*
 * A NewsContent with an extra int place, so it can go wherever NewsContent is accepted.
 */
package com.im.zhsy.model;

public class AdInfo extends NewsContent {

    private int place;

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }
}
