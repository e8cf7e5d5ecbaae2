/*
 * Holds an activity's detail as plain fields with getters and setters: texts, counts, money
 * values, and lists of ActivityPageInfo, ActivityLogInfo and CircleInfo. It is the data object of
 * ApiActivityInfo. Nothing is computed or checked; setters store what they are given. List fields
 * stay null until they are set.
 */
package com.im.zhsy.model;

import java.util.List;

public class ActivityInfo extends BaseInfo {

    /**
     * Has the same element type as taskmorearray; both lists hold ActivityPageInfo entries.
     */
    private List<ActivityPageInfo> activitypage;
    private List<ActivityLogInfo> actlog;
    private String awarddes;
    /**
     * awardmoney is a String, while cashmoney, todaymoney and totalmoney are ints. Parse this
     * value before doing any arithmetic with the others.
     */
    private String awardmoney;
    /**
     * The int fields default to 0 when never set, so an absent value and a real zero look the
     * same.
     */
    private int cashmoney;
    private String des;
    private int drawtotalcount;
    private List<CircleInfo> dynamicarray;
    private String dynamicdes;
    private String dynamictitle;
    /**
     * id is a long. BaseRequest.setId takes a String, so passing this id there needs a conversion.
     */
    private long id;
    /**
     * isShow and showreply are int flags, not booleans, and their values are not checked here.
     */
    private int isShow;
    /**
     * Elements are boxed Integers and may be null; unboxing a null element into an int throws a
     * NullPointerException.
     */
    private List<Integer> moneyarray;
    /**
     * The other counts in this class are ints, but this one is a String.
     */
    private String opportunitycount;
    private String replydes;
    private int showreply;
    private List<ActivityPageInfo> taskmorearray;
    private String title;
    private int todaymoney;
    private int totalcount;
    private int totalmoney;
    private String url;

    public List<ActivityPageInfo> getActivitypage() {
        return activitypage;
    }

    public void setActivitypage(List<ActivityPageInfo> activitypage) {
        this.activitypage = activitypage;
    }

    public List<ActivityLogInfo> getActlog() {
        return actlog;
    }

    public void setActlog(List<ActivityLogInfo> actlog) {
        this.actlog = actlog;
    }

    public String getAwarddes() {
        return awarddes;
    }

    public void setAwarddes(String awarddes) {
        this.awarddes = awarddes;
    }

    public String getAwardmoney() {
        return awardmoney;
    }

    public void setAwardmoney(String awardmoney) {
        this.awardmoney = awardmoney;
    }

    public int getCashmoney() {
        return cashmoney;
    }

    public void setCashmoney(int cashmoney) {
        this.cashmoney = cashmoney;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getDrawtotalcount() {
        return drawtotalcount;
    }

    public void setDrawtotalcount(int drawtotalcount) {
        this.drawtotalcount = drawtotalcount;
    }

    public List<CircleInfo> getDynamicarray() {
        return dynamicarray;
    }

    public void setDynamicarray(List<CircleInfo> dynamicarray) {
        this.dynamicarray = dynamicarray;
    }

    public String getDynamicdes() {
        return dynamicdes;
    }

    public void setDynamicdes(String dynamicdes) {
        this.dynamicdes = dynamicdes;
    }

    public String getDynamictitle() {
        return dynamictitle;
    }

    public void setDynamictitle(String dynamictitle) {
        this.dynamictitle = dynamictitle;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public List<Integer> getMoneyarray() {
        return moneyarray;
    }

    public void setMoneyarray(List<Integer> moneyarray) {
        this.moneyarray = moneyarray;
    }

    public String getOpportunitycount() {
        return opportunitycount;
    }

    public void setOpportunitycount(String opportunitycount) {
        this.opportunitycount = opportunitycount;
    }

    public String getReplydes() {
        return replydes;
    }

    public void setReplydes(String replydes) {
        this.replydes = replydes;
    }

    public int getShowreply() {
        return showreply;
    }

    public void setShowreply(int showreply) {
        this.showreply = showreply;
    }

    public List<ActivityPageInfo> getTaskmorearray() {
        return taskmorearray;
    }

    public void setTaskmorearray(List<ActivityPageInfo> taskmorearray) {
        this.taskmorearray = taskmorearray;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTodaymoney() {
        return todaymoney;
    }

    public void setTodaymoney(int todaymoney) {
        this.todaymoney = todaymoney;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(int totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
