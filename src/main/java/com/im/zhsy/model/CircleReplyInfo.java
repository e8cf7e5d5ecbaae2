/*
 * Holds one reply record as a BaseInfo subtype: string fields, int fields, a long addtime and
 * replyr, a list of CircleReplyInfo. Because replyr holds the same type, records can nest to any
 * depth; each getter and setter stores or returns a value unchanged, with no checks.
 */
package com.im.zhsy.model;

import java.util.List;

public class CircleReplyInfo extends BaseInfo {

    private long addtime;
    private String content;
    private String headpic;
    private String id;
    /**
     * isrecomment, praised and userrole are ints that start at 0; the class checks no range and
     * attaches no meaning to their values.
     */
    private int isrecomment;
    private String nickname;
    /**
     * pid and rid are stored as separate strings; nothing here links one record to another through
     * them.
     */
    private String pid;
    private int praised;
    /**
     * praiseuserscount has no list behind it in this class, so it changes only through
     * setPraiseuserscount.
     */
    private int praiseuserscount;
    private String replynickname;
    /**
     * A nested record may itself hold replyr entries; code walking this tree must handle null at
     * each level, since an unset replyr reads as null.
     */
    private List<CircleReplyInfo> replyr;
    private String rid;
    private String signature;
    private String uid;
    private int userrole;

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsrecomment() {
        return isrecomment;
    }

    public void setIsrecomment(int isrecomment) {
        this.isrecomment = isrecomment;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public int getPraiseuserscount() {
        return praiseuserscount;
    }

    public void setPraiseuserscount(int praiseuserscount) {
        this.praiseuserscount = praiseuserscount;
    }

    public String getReplynickname() {
        return replynickname;
    }

    public void setReplynickname(String replynickname) {
        this.replynickname = replynickname;
    }

    public List<CircleReplyInfo> getReplyr() {
        return replyr;
    }

    /**
     * Keeps the caller's list object, not a copy, so a record added to it later shows up through
     * getReplyr.
     */
    public void setReplyr(List<CircleReplyInfo> replyr) {
        this.replyr = replyr;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUserrole() {
        return userrole;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }
}
