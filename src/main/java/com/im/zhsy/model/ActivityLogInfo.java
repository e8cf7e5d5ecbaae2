/*
 * Holds one activity record for a user: ids, award details, user display fields and running
 * totals, each read and written through plain getters and setters.
 */
package com.im.zhsy.model;

public class ActivityLogInfo extends BaseInfo {

	private long id;
	private long uid;
	/**
	 * actid is an int while actpageid and awardid are Strings, so the ids are compared by
	 * different means depending on the field.
	 */
	private int actid;
	private String actpageid;
	/**
	 * The award value and total are Strings, so sums or numeric comparisons need parsing by the
	 * caller.
	 */
	private String awardmoney; // 奖品值
	private String awardid;
	private long addtime;
	private String totalmoney; // 获得红包总额
	private String title;
	private String username;
	private String headpic;
	private String mobile;
	private String awardname;
	/**
	 * Only a getter exists for totalday in this class, so nothing here assigns it and it stays
	 * null unless set by other means.
	 */
	private String totalday; // 连续签到天数

	public String getTotalday() {
		return totalday;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTotalmoney() {
		return totalmoney;
	}

	public void setTotalmoney(String totalmoney) {
		this.totalmoney = totalmoney;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAwardmoney() {
		return awardmoney;
	}

	public void setAwardmoney(String awardmoney) {
		this.awardmoney = awardmoney;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getActid() {
		return actid;
	}

	public void setActid(int actid) {
		this.actid = actid;
	}

	public String getAwardid() {
		return awardid;
	}

	public void setAwardid(String awardid) {
		this.awardid = awardid;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public String getActpageid() {
		return actpageid;
	}

	public void setActpageid(String actpageid) {
		this.actpageid = actpageid;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAwardname() {
		return awardname;
	}

	public void setAwardname(String awardname) {
		this.awardname = awardname;
	}

}
