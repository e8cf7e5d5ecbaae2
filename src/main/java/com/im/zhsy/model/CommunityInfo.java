/*
 * Holds one record as a BaseInfo subtype: strings, ints, a long dateline, a list of attachment
 * strings and a reply field of the same type. Because reply is itself a CommunityInfo, records
 * chain one inside another, one per level; getters and setters store and return values unchanged,
 * with no checks.
 */
package com.im.zhsy.model;

import java.util.List;

public class CommunityInfo extends BaseInfo {

    /**
     * The attachments setter keeps the caller's list, so later changes to that list show through
     * getAttachments; an unset list reads null.
     */
    private List<String> attachments;
    private String author;
    private String avatar;
    /**
     * dateline is a long while lastpost is a String; neither is derived from the other.
     */
    private long dateline;
    private int displayorder;
    private String fid;
    private int followed;
    private int istop;
    private String lastpost;
    private String message;
    /**
     * price is an int starting at 0, with no range check, so negative values are stored as given.
     */
    private int price;
    /**
     * replies is a plain int; it is not worked out from the reply field, which holds at most one
     * record.
     */
    private int replies;
    /**
     * Holds a single CommunityInfo, not a list; following getReply repeatedly walks the chain
     * until a null is met, and a record set as its own reply would never reach null.
     */
    private CommunityInfo reply;
    private String subject;
    private String tid;
    private String typename;
    private String uid;
    /**
     * views is a String, unlike the int replies, so arithmetic on it needs parsing first.
     */
    private String views;

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public CommunityInfo getReply() {
        return reply;
    }

    public void setReply(CommunityInfo reply) {
        this.reply = reply;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
