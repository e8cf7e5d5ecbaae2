/*
 * Describes one company record: id, name, address, telephone, job text, two picture strings, a
 * status int, the linked UserInfo and username, and a list of PostInfo entries. PostInfo in turn
 * holds a PostCompanyInfo, so the two types can nest inside each other.
 */
package com.im.zhsy.model;

import java.util.List;

public class PostCompanyInfo extends BaseInfo {

    private String address;
    private String card_pic;
    private String id;
    private String job;
    private String license_pic;
    private String name;
    /**
     * The list is held by reference. setPostlist does not copy it, and it is null until set.
     */
    private List<PostInfo> postlist;
    /**
     * Plain int with no range check; it reads 0 until setStatus is called.
     */
    private int status;
    private String tel;
    private UserInfo user;
    private String username;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCard_pic() {
        return card_pic;
    }

    public void setCard_pic(String card_pic) {
        this.card_pic = card_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLicense_pic() {
        return license_pic;
    }

    public void setLicense_pic(String license_pic) {
        this.license_pic = license_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PostInfo> getPostlist() {
        return postlist;
    }

    public void setPostlist(List<PostInfo> postlist) {
        this.postlist = postlist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
