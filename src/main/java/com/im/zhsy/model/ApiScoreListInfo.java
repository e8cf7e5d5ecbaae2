/*
 * Score summary on top of ApiBaseInfo: two int totals plus seven ScoreInfo entries, each stored
 * under its own name. Every member is a plain getter or setter. Nothing sums the entries into the
 * totals or checks them, so the totals are whatever was set.
 */
package com.im.zhsy.model;

public class ApiScoreListInfo extends ApiBaseInfo {

    /**
     * No bounds are kept: negative or overflowed values are stored as given, and todayscore is not
     * checked against this total.
     */
    private int totalscore;//总积分
    private int todayscore;//今日积分
    /**
     * Each of these seven ScoreInfo fields is null until its setter runs, so readers must
     * null-check before using one.
     */
    private ScoreInfo qiandao;
    private ScoreInfo yuedu;
    private ScoreInfo xinwenpinglun;
    private ScoreInfo dianzandongtai;
    private ScoreInfo fabudongtai;
    private ScoreInfo wanshanziliao;
    private ScoreInfo dongtaipinglun;

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public int getTodayscore() {
        return todayscore;
    }

    public void setTodayscore(int todayscore) {
        this.todayscore = todayscore;
    }

    public ScoreInfo getQiandao() {
        return qiandao;
    }

    public void setQiandao(ScoreInfo qiandao) {
        this.qiandao = qiandao;
    }

    public ScoreInfo getYuedu() {
        return yuedu;
    }

    public void setYuedu(ScoreInfo yuedu) {
        this.yuedu = yuedu;
    }

    public ScoreInfo getXinwenpinglun() {
        return xinwenpinglun;
    }

    public void setXinwenpinglun(ScoreInfo xinwenpinglun) {
        this.xinwenpinglun = xinwenpinglun;
    }

    public ScoreInfo getDianzandongtai() {
        return dianzandongtai;
    }

    public void setDianzandongtai(ScoreInfo dianzandongtai) {
        this.dianzandongtai = dianzandongtai;
    }

    public ScoreInfo getFabudongtai() {
        return fabudongtai;
    }

    public void setFabudongtai(ScoreInfo fabudongtai) {
        this.fabudongtai = fabudongtai;
    }

    public ScoreInfo getWanshanziliao() {
        return wanshanziliao;
    }

    public void setWanshanziliao(ScoreInfo wanshanziliao) {
        this.wanshanziliao = wanshanziliao;
    }

    public ScoreInfo getDongtaipinglun() {
        return dongtaipinglun;
    }

    public void setDongtaipinglun(ScoreInfo dongtaipinglun) {
        this.dongtaipinglun = dongtaipinglun;
    }
}
