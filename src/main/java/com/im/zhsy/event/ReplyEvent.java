/*
 * Describes a reply target through three constructors, each filling a different subset of fields.
 * Any field a constructor skips stays null, or zero in the case of type.
 */
package com.im.zhsy.event;

/**
 * 回复评论：rid/rname/rruid 为被回复的评论、昵称和用户，pid 为所属主评论，type 区分回复层级
 */

public class ReplyEvent {
    private String pid;
    private String rid;
    private String rname;
    private String rruid;
    private int type;

    /**
     * With this form, pid stays null.
     */
    public ReplyEvent(String rid, String rname, String rruid, int type) {
        this.rid = rid;
        this.rname = rname;
        this.rruid = rruid;
        this.type = type;
    }

    public ReplyEvent(String pid, String rid, String rname, String rruid, int type) {
        this.pid = pid;
        this.rid = rid;
        this.rname = rname;
        this.rruid = rruid;
        this.type = type;
    }

    /**
     * Sets only pid and rname: rid and rruid stay null and type stays 0, so subscribers cannot
     * rely on them.
     */
    public ReplyEvent(String pid, String rname) {
        this.pid = pid;
        this.rname = rname;
    }

    public String getPid() {
        return pid;
    }

    public String getRid() {
        return rid;
    }

    public String getRname() {
        return rname;
    }

    public String getRruid() {
        return rruid;
    }

    public int getType() {
        return type;
    }
}
