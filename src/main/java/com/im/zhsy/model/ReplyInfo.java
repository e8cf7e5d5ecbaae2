/*
 * Models one reply with its content, author fields, counters and ids, and holds child replies of
 * the same type, so replies form a tree of ReplyInfo nodes. Accessors read and write the fields
 * directly, and children is null when none were set.
 */
package com.im.zhsy.model;

import java.util.List;

public class ReplyInfo extends BaseInfo {

    /**
     * Recursive list: each child can hold its own children, so code that walks the replies must
     * handle any depth and a null list at every level.
     */
    private List<ReplyInfo> children;
    private String content;
    /**
     * creatime is a long while praise is a string; neither is converted or checked here.
     */
    private long creatime;
    private String headpic;
    /**
     * Int flag read and written directly; it reads 0 until setIshot is called.
     */
    private int ishot;
    private String nickname;
    /**
     * parentid, pid and topsid are independent strings, and nothing here checks that they match
     * the reply's place in children.
     */
    private String parentid;
    private String pid;
    private String praise;
    private String replyname;
    private String topsid;
    private String userid;

    public List<ReplyInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ReplyInfo> children) {
        this.children = children;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatime() {
        return creatime;
    }

    public void setCreatime(long creatime) {
        this.creatime = creatime;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getIshot() {
        return ishot;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getReplyname() {
        return replyname;
    }

    public void setReplyname(String replyname) {
        this.replyname = replyname;
    }

    public String getTopsid() {
        return topsid;
    }

    public void setTopsid(String topsid) {
        this.topsid = topsid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
