/*
 * Holds three strings, nickname, headpic and uid, as a BaseInfo subtype; CircleInfo keeps a list
 * of these, and each field reads null until its setter is called.
 */
package com.im.zhsy.model;

public class CircleZanUserInfo extends BaseInfo {

    private String nickname;
    private String headpic;
    private String uid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
