/*
 * Holds one chat entry: the message content with the sender's user id, nickname and head picture,
 * all as strings. Every getter returns the stored value unchanged and every setter overwrites it
 * without checks, so unset fields stay null.
 */
package com.im.zhsy.model;

public class LiveChatInfo extends BaseInfo {

    private String content;
    private String headpic;
    private String nickname;
    private String userid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
