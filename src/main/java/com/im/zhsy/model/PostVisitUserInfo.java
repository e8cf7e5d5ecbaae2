/*
 * Links a UserInfo and a PostCompanyInfo with an addtime string. All three fields are set and read
 * directly, and any of them may be null.
 */
package com.im.zhsy.model;

public class PostVisitUserInfo extends BaseInfo {

    private String addtime;
    private PostCompanyInfo company;
    private UserInfo user;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public PostCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(PostCompanyInfo company) {
        this.company = company;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
