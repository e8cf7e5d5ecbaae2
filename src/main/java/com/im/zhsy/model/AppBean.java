/*
 * Pairs a function name with an int icon value; icon is stored as a number, not a path or URL, and
 * neither field is checked.
 */
package com.im.zhsy.model;

public class AppBean extends BaseInfo {

    private String funcName;
    private int icon;

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
