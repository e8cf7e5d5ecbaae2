/*
 * Describes one community entry: id, title, type, content and logo as strings, three int values
 * and a nested list of TopicInfo. The accessors are plain field reads and writes, so the int
 * fields start at 0 and the string and list fields start at null until set.
 */
package com.im.zhsy.model;

import java.util.List;

public class LocalCommunityInfo extends BaseInfo {

    private String content;
    /**
     * This count is a plain int with no bounds check, so a negative or overflowed value is stored
     * as given.
     */
    private int dynamiccount;
    private int followcount;
    /**
     * Int value whose meaning is not fixed by this class; an object on which it was never set
     * reads 0 here.
     */
    private int followed;
    private String id;
    private String logo;
    private int selected;
    private String title;
    /**
     * Nested list kept by reference; setTopicInfoList does not copy it, so edits to the caller's
     * list show up here.
     */
    private List<TopicInfo> topicInfoList;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDynamiccount() {
        return dynamiccount;
    }

    public void setDynamiccount(int dynamiccount) {
        this.dynamiccount = dynamiccount;
    }

    public int getFollowcount() {
        return followcount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TopicInfo> getTopicInfoList() {
        return topicInfoList;
    }

    public void setTopicInfoList(List<TopicInfo> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
