/*
 * Mutable holder for one search result entry: title, thumb, outurl, labelsname and comments
 * strings, a creatime value, read and suburl ints, plus nested ActionInfo and Extral_parm objects.
 * Each field has a plain getter and setter with no checks, so any value, including null for the
 * object fields, is stored exactly as given.
 */
package com.im.zhsy.model;

public class SearchDataInfo extends BaseInfo {

    private ActionInfo actions;
    private String comments;
    /**
     * Stored as a long, so values beyond the int range fit without overflow; when never set it
     * stays 0.
     */
    private long creatime;
    private Extral_parm extral_parm;
    private String labelsname;
    private String outurl;
    /**
     * read and suburl are ints that default to 0 when never set, which callers cannot tell apart
     * from an explicit 0.
     */
    private int read;
    private int suburl;
    private String thumb;
    private String title;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public long getCreatime() {
        return creatime;
    }

    public void setCreatime(long creatime) {
        this.creatime = creatime;
    }

    public Extral_parm getExtral_parm() {
        return extral_parm;
    }

    public void setExtral_parm(Extral_parm extral_parm) {
        this.extral_parm = extral_parm;
    }

    public String getLabelsname() {
        return labelsname;
    }

    public void setLabelsname(String labelsname) {
        this.labelsname = labelsname;
    }

    public String getOuturl() {
        return outurl;
    }

    public void setOuturl(String outurl) {
        this.outurl = outurl;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getSuburl() {
        return suburl;
    }

    public void setSuburl(int suburl) {
        this.suburl = suburl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
