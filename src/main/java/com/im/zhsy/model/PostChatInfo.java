/*
 * Holds one chat record as mutable fields on BaseInfo: string ids, a long updatetime, an int role,
 * the message content, and nested PostCompanyInfo and PostTalentInfo objects. Each getter returns
 * the stored value or reference and each setter replaces it without checks, so the calls need no
 * particular order.
 */
package com.im.zhsy.model;

public class PostChatInfo extends BaseInfo {

    private String id;
    private String post_uid;
    private String post_talent_uid;
    /**
     * A raw long that is 0 until set; no unit is applied here.
     */
    private long updatetime;
    private PostCompanyInfo target_company;
    private String content;
    /**
     * An int with no range check; an unset role reads 0, which cannot be told apart from an
     * explicitly stored 0.
     */
    private int role;
    private PostTalentInfo talent;
    /**
     * Kept as a String, like id and post_uid, so comparing it with numeric ids needs a conversion.
     */
    private String post_id;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public PostTalentInfo getTalent() {
        return talent;
    }

    public void setTalent(PostTalentInfo talent) {
        this.talent = talent;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_uid() {
        return post_uid;
    }

    public void setPost_uid(String post_uid) {
        this.post_uid = post_uid;
    }

    public String getPost_talent_uid() {
        return post_talent_uid;
    }

    public void setPost_talent_uid(String post_talent_uid) {
        this.post_talent_uid = post_talent_uid;
    }

    public PostCompanyInfo getTarget_company() {
        return target_company;
    }

    public void setTarget_company(PostCompanyInfo target_company) {
        this.target_company = target_company;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
