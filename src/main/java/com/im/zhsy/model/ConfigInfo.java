/*
 * App configuration holder: activity and home settings, a tab bar list, three long timing values,
 * e-paper categories and their times, and a card list. Each member is a bare getter or setter, so
 * unset objects and lists read null and unset times read 0.
 */
package com.im.zhsy.model;

import java.util.List;

public class ConfigInfo extends BaseInfo {

    private ActivityInfo activity;
    /**
     * The accessors use the homeconfing spelling of this field; field and accessors must be
     * renamed together.
     */
    private HomeConfigInfo homeconfing;
    private List<TarbarInfo> tarbar;
    /**
     * The units of these three longs are not fixed here; nothing converts or compares them, and
     * overtime is not checked against the others.
     */
    private long welcomeskiptime;//倒计时广告
    private long overtime;//活动结束时间
    private long welcometime;//普通
    /**
     * Elements are the nested PaperFrom type of PaperFromVO.
     */
    private List<PaperFromVO.PaperFrom> epaperlist;//电子报分类列表
    private ApiTimeListInfo epapertimelist;//电子报分类时间
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this object.
     */
    private List<ConfigItemInfo> cardlist;

    public ActivityInfo getActivity() {
        return activity;
    }

    public void setActivity(ActivityInfo activity) {
        this.activity = activity;
    }

    public HomeConfigInfo getHomeconfing() {
        return homeconfing;
    }

    public void setHomeconfing(HomeConfigInfo homeconfing) {
        this.homeconfing = homeconfing;
    }

    public List<TarbarInfo> getTarbar() {
        return tarbar;
    }

    public void setTarbar(List<TarbarInfo> tarbar) {
        this.tarbar = tarbar;
    }

    public long getWelcomeskiptime() {
        return welcomeskiptime;
    }

    public void setWelcomeskiptime(long welcomeskiptime) {
        this.welcomeskiptime = welcomeskiptime;
    }

    public long getOvertime() {
        return overtime;
    }

    public void setOvertime(long overtime) {
        this.overtime = overtime;
    }

    public long getWelcometime() {
        return welcometime;
    }

    public void setWelcometime(long welcometime) {
        this.welcometime = welcometime;
    }

    public ApiTimeListInfo getEpapertimelist() {
        return epapertimelist;
    }

    public void setEpapertimelist(ApiTimeListInfo epapertimelist) {
        this.epapertimelist = epapertimelist;
    }

    public List<PaperFromVO.PaperFrom> getEpaperlist() {
        return epaperlist;
    }

    public void setEpaperlist(List<PaperFromVO.PaperFrom> epaperlist) {
        this.epaperlist = epaperlist;
    }

    public List<ConfigItemInfo> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<ConfigItemInfo> cardlist) {
        this.cardlist = cardlist;
    }
}
