/*
 * Groups a list of NewsContent under an id and a title; getNews hands back the stored list itself,
 * not a copy.
 */
package com.im.zhsy.model;

import java.util.List;

public class SpecialCate extends BaseInfo {

    /**
     * id is a String, so compare it with equals rather than ==.
     */
    private String id;
    private List<NewsContent> news;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<NewsContent> getNews() {
        return news;
    }

    public void setNews(List<NewsContent> news) {
        this.news = news;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
