/*
 * Carries the result of a selection along with an int type that tells receivers which field was
 * chosen. Each constructor stores the type and one kind of payload: a string, a PostJobInfo, a
 * PostCompanyInfo, a list of PostJobInfo, or an AreaInfo with a workplace string. Payload fields
 * that a constructor does not set stay null, so a receiver should read only the getter that
 * matches the type it checks.
 */
package com.im.zhsy.event;

import com.im.zhsy.model.AreaInfo;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostJobInfo;

import java.util.List;

/**
 * 选择结果通知，type 区分所选字段
 */

public class SexEvent {
    /**
     * The type codes run from 1 to 37 with one distinct value per constant, so a receiver can
     * compare getType against these fields.
     */
    public static int 头像 = 1;
    public static int 昵称 = 2;
    public static int 性别 = 3;
    public static int 出生年月 = 4;
    public static int 个性签名 = 5;
    public static int 交友_内心独白 = 6;
    public static int 交友_昵称 = 7;
    public static int 交友_性别 = 8;
    public static int 交友_出生年月 = 9;
    public static int 交友_情感 = 10;
    public static int 交友_学历 = 11;
    public static int 交友_月收入 = 12;
    public static int 交友_住房情况 = 13;
    public static int 交友_购车情况 = 14;
    public static int 交友_体重 = 15;
    public static int 交友_身高 = 16;
    public static int 交友_职业 = 17;
    public static int 交友_对方_年龄 = 18;
    public static int 交友_对方_身高 = 19;
    public static int 交友_对方_学历 = 20;
    public static int 交友_对方_月收入 = 21;
    public static int 职务_经验 = 22;
    public static int 职务_学历 = 23;
    public static int 职务_薪资 = 24;
    public static int 职务_职务 = 25;
    public static int 职务_地点 = 26;
    public static int 职务_描述 = 27;
    public static int 职务_公司 = 28;
    public static int 职务_自我介绍 = 29;
    public static int 工作_职责 = 30;
    public static int 工作_时间段 = 31;
    public static int 发布_选择 = 32;
    public static int 职务_年龄 = 33;
    public static int 公司_职务 = 34;
    public static int 职务_地点_地点 = 35;
    public static int 拨打电话 = 36;
    public static int 选择视频 = 37;


    /**
     * Selects which payload field below holds the value, compared against the static codes above.
     */
    private int type;

    private PostCompanyInfo companyInfo;
    private PostJobInfo job;
    /**
     * Plain text payload, set only by the String constructor or setData.
     */
    private String data;

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    /**
     * Set together only by the constructor that takes a type, an AreaInfo and a workplace string,
     * or through their setters.
     */
    private AreaInfo areaInfo;
    private String workplace;

    public List<PostJobInfo> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<PostJobInfo> joblist) {
        this.joblist = joblist;
    }

    private List<PostJobInfo> joblist;

    public SexEvent(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public SexEvent(PostJobInfo data, int type) {
        this.job = data;
        this.type = type;
    }

    public SexEvent(PostCompanyInfo data, int type) {
        this.companyInfo = data;
        this.type = type;
    }

    /**
     * Fills joblist only, while job and companyInfo stay null.
     */
    public SexEvent(List<PostJobInfo> data, int type) {
        this.joblist = data;
        this.type = type;
    }
    /**
     * Takes type first, unlike the other constructors, which take the payload first.
     */
    public SexEvent(int type,AreaInfo areaInfo,String workplace) {
        this.type = type;
        this.areaInfo = areaInfo;
        this.workplace = workplace;
    }
    public PostCompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(PostCompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public PostJobInfo getJob() {
        return job;
    }

    public void setJob(PostJobInfo job) {
        this.job = job;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
