/*
 * Holds seven String fields (fname, name, per, typeid, initials, threads, threads_good) and three
 * int counters. The fields are scattered among the accessors, and every accessor is a plain get or
 * set.
 */
package com.im.zhsy.model;

public class FormTagInfo extends BaseInfo {

    private String fname;//名称
    private String per;
    private String typeid;
    private String initials;
    /**
     * threads and threads_good are Strings; nothing here parses them, so numeric use needs
     * conversion by the caller.
     */
    private String threads;
    private String threads_good;

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getThreads() {
        return threads;
    }

    public void setThreads(String threads) {
        this.threads = threads;
    }

    public String getThreads_good() {
        return threads_good;
    }

    public void setThreads_good(String threads_good) {
        this.threads_good = threads_good;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Separate from fname; the two are independent and no accessor links them.
     */
    private String name;//标题

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    private int numc;//点赞数
    private int rnumc;//回复数
    /**
     * per_n is an int kept alongside the String per; setting one never updates the other.
     */
    private int per_n;

    public int getNumc() {
        return numc;
    }

    public void setNumc(int numc) {
        this.numc = numc;
    }

    public int getRnumc() {
        return rnumc;
    }

    public void setRnumc(int rnumc) {
        this.rnumc = rnumc;
    }

    public int getPer_n() {
        return per_n;
    }

    public void setPer_n(int per_n) {
        this.per_n = per_n;
    }

}
