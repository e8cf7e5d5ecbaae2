/*
 * Describes a named entry with a post, a description, a thumbnail and a category id, plus a list
 * of NewsContent items. Every accessor reads or writes one field directly, with no validation or
 * copying.
 */
package com.im.zhsy.model;

import java.util.List;

public class LeaderInfo extends BaseInfo {

    private String cate_id;
    private String des;
    private String name;
    private List<NewsContent> news;
    private String post;
    private String thumb;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NewsContent> getNews() {
        return news;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * are visible through getNews.
     */
    public void setNews(List<NewsContent> news) {
        this.news = news;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
