/*
 * User result extending BaseInfo directly. It declares its own code and retinfo beside a UserInfo
 * payload and two int flags, and every member is a bare accessor.
 */
package com.im.zhsy.model;

public class ApiUserInfo extends BaseInfo{

    /**
     * The nextreg accessors sit above the field's declaration; Java allows this, and the field
     * defaults to 0.
     */
    public int getNextreg() {
        return nextreg;
    }

    public void setNextreg(int nextreg) {
        this.nextreg = nextreg;
    }

    //1表示需要登陆下一个服务器
    private int nextreg;
    private int code;//1201 用户审核中
    private String retinfo;
    private UserInfo data;
    /**
     * If unset it reads 0, which matches neither of the two values in the note.
     */
    private int isbind;//第三方微信登陆，是否需要绑定手机1不需要绑定2需要

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRetinfo() {
        return retinfo;
    }

    public void setRetinfo(String retinfo) {
        this.retinfo = retinfo;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }
}
