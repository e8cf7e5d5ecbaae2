/*
 * Carries one text string set at construction, readable only through getText.
 */
package com.im.zhsy.event;

/**
 * 点击搜索历史
 */

public class HomeSearchHistoryEvent {
    private String text;

    public HomeSearchHistoryEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
