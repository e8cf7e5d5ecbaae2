/*
 * Carries a sign-in summary: the running day count, today's amount, the per-day sign records and a
 * ranking list. TaskSignPresenter hands it to the view through onSignSuccess.
 */
package com.im.zhsy.model;

import java.util.List;

public class SignInfo extends BaseInfo {
    private int totalday;
    private double todaymoney;
    private List<SignDayInfo> signlist;

    /**
     * These ranking entries are the items ActivitySignRangeListItemProvider draws, one row per
     * user with name, avatar and consecutive days.
     */
    private List<ActivityLogInfo> rankinglist;

    public int getTotalday() {
        return totalday;
    }

    public void setTotalday(int totalday) {
        this.totalday = totalday;
    }

    public double getTodaymoney() {
        return todaymoney;
    }

    public void setTodaymoney(double todaymoney) {
        this.todaymoney = todaymoney;
    }

    public List<SignDayInfo> getSignlist() {
        return signlist;
    }

    public void setSignlist(List<SignDayInfo> signlist) {
        this.signlist = signlist;
    }

    public List<ActivityLogInfo> getRankinglist() {
        return rankinglist;
    }

    public void setRankinglist(List<ActivityLogInfo> rankinglist) {
        this.rankinglist = rankinglist;
    }
}
