/*
 * Holds one reply record: uid, nickname and headpic of the writer, the reply text, contentid,
 * title and thumb, its own id, an addtime string, an int type and a nested ActionInfo. The
 * accessors read and write the fields directly.
 */
package com.im.zhsy.model;

public class UserReplyInfo extends BaseInfo {

    /**
     * actions may be null when never set, so callers must check it before reading its members.
     */
    private ActionInfo actions;
    /**
     * addtime is a String, so ordering replies by it compares text, not time, unless callers parse
     * it.
     */
    private String addtime;
    /**
     * contentid and id are distinct strings; setting one does not affect the other.
     */
    private String contentid;
    private String headpic;
    private String id;
    private String nickname;
    private String reply;
    private String thumb;
    private String title;
    /**
     * type is the only int field and reads 0 until set.
     */
    private int type;
    private String uid;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
