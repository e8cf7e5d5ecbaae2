/*
 * Describes one task's progress: total and today counts, a description text, the task id and an
 * ActionInfo. ApiTaskNewsInfo carries it as its data.
 */
package com.im.zhsy.model;

public class TaskNewsInfo {
    /**
     * Both counts are plain ints, so they read 0 until a value is set.
     */
    private int totalcount;
    private int todaycount;
    private String des;
    private int taskid;
    private ActionInfo actions;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTodaycount() {
        return todaycount;
    }

    public void setTodaycount(int todaycount) {
        this.todaycount = todaycount;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getTaskid() {
        return taskid;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }
}
