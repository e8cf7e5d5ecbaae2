/*
 * Pairs a string id with one PostInfo and one PostTalentInfo. Both are held by reference and stay
 * null until their setters run, and the accessors only read or replace the fields.
 */
package com.im.zhsy.model;

public class PostRecordInfo extends BaseInfo {


    private String id;
    private PostInfo post;
    private PostTalentInfo talent;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PostInfo getPost() {
        return post;
    }

    public void setPost(PostInfo post) {
        this.post = post;
    }

    public PostTalentInfo getTalent() {
        return talent;
    }

    public void setTalent(PostTalentInfo talent) {
        this.talent = talent;
    }
}
