/*
 * Plain data holder for one task: its id, description, today's and total completion counts, and
 * the ActionInfo attached to it, kept on top of the BaseInfo fields.
 */
package com.im.zhsy.model;

public class TaskInfo extends BaseInfo {
    private String des;//描述
    private String taskid;//	任务ID

    /**
     * Both counts default to 0 when the response leaves them out.
     */
    private int todaycount;//	今日已经完成数
    private int totalcount;//	总完成数
    /**
     * Action attached to the task; stays null unless set.
     */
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

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }
}
