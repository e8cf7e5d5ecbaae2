/*
 * Holds a followed int and three strings, headpic, nickname and uid, as a BaseInfo subtype with
 * plain getters and setters.
 */
package com.im.zhsy.model;

public class FriendInfo extends BaseInfo {

    /**
     * followed starts at 0 and takes any int; this class gives no meaning to its values.
     */
    private int followed;
    private String headpic;
    private String nickname;
    private String uid;

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
