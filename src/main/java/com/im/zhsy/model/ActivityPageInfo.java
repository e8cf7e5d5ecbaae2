/*
 * Holds one activity page entry: a label, an int flag, two ActionInfo values and a description.
 */
package com.im.zhsy.model;

public class ActivityPageInfo extends BaseInfo {

    private String actionname;
    /**
     * isper is an int flag that defaults to 0; its values are not checked.
     */
    private int isper;
    /**
     * action and actions are separate fields of the same type, and each getter returns only its
     * own field.
     */
    private ActionInfo action;
    private ActionInfo actions;
    private String des;

    public String getActionname() {
        return actionname;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }

    public int getIsper() {
        return isper;
    }

    public void setIsper(int isper) {
        this.isper = isper;
    }

    public ActionInfo getAction() {
        return action;
    }

    public void setAction(ActionInfo action) {
        this.action = action;
    }

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
