/*
 * Pairs a title with an ArrayList of strings. The constructor keeps the caller's list itself
 * rather than a copy, and getList returns it.
 */
package com.im.zhsy.event;

import java.util.ArrayList;

/**
 * 发布投票
 */

public class VoteEvent {
    private String title;
    private ArrayList<String> list;

    public VoteEvent(String title, ArrayList<String> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
