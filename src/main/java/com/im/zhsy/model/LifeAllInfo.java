/*
 * Holds one local-life response: the LifeInfo sections, the AdInfo banner entries and the
 * RecommentInfo navigation recommendations. Each is a list that is set and read through plain
 * accessors, with no logic of its own.
 */
package com.im.zhsy.model;

import java.util.List;

public class LifeAllInfo extends BaseInfo {
    private List<LifeInfo> list;
    private List<AdInfo> banner;
    private List<RecommentInfo> navrcmd;

    public List<LifeInfo> getList() {
        return list;
    }

    public void setList(List<LifeInfo> list) {
        this.list = list;
    }

    public List<AdInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<AdInfo> banner) {
        this.banner = banner;
    }

    public List<RecommentInfo> getNavrcmd() {
        return navrcmd;
    }

    public void setNavrcmd(List<RecommentInfo> navrcmd) {
        this.navrcmd = navrcmd;
    }
}
