/*
 * Defines integer action codes and a holder that pairs one of those codes with a title, content
 * id, URLs and related strings that a caller needs to act on it. The values -1 to -11 and 1 to 54
 * are each used by exactly one constant, so a code maps back to a single name. The constants are
 * static but not final, so an assignment anywhere changes the value every reader compares against.
 * Instances are built with one of three constructors and then filled or read through the paired
 * getters and setters, none of which checks its argument.
 */
package com.im.zhsy.model;

public class ActionInfo extends BaseInfo {

	/**
	 * 关注(首页)
	 * */
	public static int 关注 = -1;

	/**
	 * 求职收到申请
	 * */
	public static int 求职_收到的简历 = -3;

	/**
	 * 求职 我的申请
	 * */
	public static int 求职_我的申请 = -2;

	/**
	 * 求职发布的职位
	 * */
	public static int 求职_我的发布 = -4;

	/**
	 * 求职 收藏的简历
	 * */
	public static int 求职_我的收藏 = -5;

	/**
	 * 求职 谁看过我
	 * */
	public static int 求职_看过我 = -6;

	/**
	 * 求职 职位互动
	 * */
	public static int 求职_职位互动 = -7;

	/**
	 * 招人_职位互动
	 * */
	public static int 招人_职位互动 = -8;

	/**
	 * 我的爆料
	 * */
	public static int 我的爆料 = -9;
	/**
	 * 专题新闻列表type
	 * */
	public static int 专题新闻列表 = -10;

	/**
	 * 聊天列表
	 * */
	public static int 聊天列表 = -11;

	/**
	 * 新闻列表
	 */
	public static int 新闻列表 = 1;

	/**
	 * 视频列表
	 */
	public static int 视频列表 = 2;

	/**
	 * 图库列表
	 */
	public static int 图库列表 = 3;

	/**
	 * 直播列表
	 */
	public static int 直播列表 = 4;

	/**
	 * 专题列表
	 */
	public static int 专题列表 = 5;

	/**
	 * 话题列表
	 */
	public static int 话题列表 = 6;

	/**
	 * 论坛主题列表
	 */
	public static int 论坛主题列表 = 7;

	/**
	 * 论坛所有板块
	 */
	public static int 论坛全部板块 = 8;

	/**
	 * 领导民意
	 */
	public static int 民意直通车 = 9;

	/**
	 * 任务
	 */
	public static int 任务 = 10;

	/**
	 * 电子报
	 */
	public static int 电子报 = 11;

	/**
	 * 新闻详情
	 */
	public static int 新闻详情 = 12;

	/**
	 * 视频详情
	 */
	public static int 视频详情 = 13;

	/**
	 * 图库详情
	 */
	public static int 图库详情 = 14;

	/**
	 * 横屏直播详情
	 */
	public static int 横屏直播详情 = 15;

	/**
	 * 竖屏直播详情
	 */
	public static int 竖屏直播详情 = 16;

	/**
	 * 圈子详情
	 */
	public static int 圈子详情 = 17;

	/**
	 * 话题详情
	 */
	public static int 话题详情 = 18;

	/**
	 * 动态详情
	 */
	public static int 动态详情 = 19;

	/**
	 * 论坛详情
	 */
	public static int 论坛详情 = 20;

	/**
	 * 电子报详情
	 */
	public static int 电子报详情 = 21;

	/**
	 * 小程序
	 */
	public static int 小程序 = 22;

	/**
	 * 网页type
	 */
	public static int 网页 = 23;

	/**
	 * 政务详情type
	 */
	public static int 政务详情 = 24;

	/**
	 * 个人详情
	 */
	public static int 个人详情 = 25;

	/**
	 * 聊天详情type
	 */
	public static int 聊天详情 = 26;

	/**
	 * 积分商城type
	 */
	public static int 积分商城 = 27;
	/**
	 * 直通车部门主题列表type
	 */
	public static int 直通车部门主题列表 = 28;
	/**
	 * 区县新闻列表type
	 */
	public static int 区县新闻列表 = 29;
	/**
	 * 记者列表type
	 */
	public static int 记者列表 = 30;

	/**
	 * 县市区新闻详情
	 */
	public static int 县市区新闻详情 = 31;

	/**
	 * 动态视频详情
	 */
	public static int 动态视频详情 = 32;

	/**
	 * 租房详情
	 */
	public static int 租房详情 = 33;

	/**
	 * 二手房详情
	 */
	public static int 二手房详情 = 34;

	/**
	 * 二手房列表
	 */
	public static int 二手房列表 = 35;
	
	/**
	 * 新房列表
	 */
	public static int 新房列表 = 36;
	
	/**
	 * 租房列表
	 */
	public static int 租房列表 = 37;
	
	/**
	 * 新房详情
	 */
	public static int 新房详情 = 38;

	/**
	 * 生活服务
	 */
	public static int 生活服务 = 39;
	
	/**
	 * 所有圈子
	 */
	public static int 所有圈子 = 40;
	
	
	/**
	 * 领导详情
	 */
	public static int 领导详情 = 41;
	
	/**
	 * 职位详情
	 */
	public static int 职位详情 = 42;
	

	/**
	 * 人才详情
	 */
	public static int 人才详情 = 43;
	

	/**
	 * 简历详情
	 */
	public static int 简历详情 = 44;
	

	/**
	 * 老板详情
	 */
	public static int 老板详情 = 45;
	

	/**
	 * 求职招聘
	 */
	public static int 求职招聘 = 46;
	

	/**
	 * 新闻报料
	 */
	public static int 新闻报料 = 47;
	

	/**
	 * 房产
	 */
	public static int 房产 = 48;
	

	/**
	 * 相亲交友
	 */
	public static int 相亲交友 = 49;
	

	/**
	 * 相亲交友详情
	 */
	public static int 相亲交友用户详情 = 50;
	

	/**
	 * 首页
	 */
	public static int 首页 = 51;
	

	/**
	 * 发动态
	 */
	public static int 发动态 = 52;
	

	/**
	 * 我的红包
	 */
	public static int 我的红包 = 53;
	

	/**
	 * 我的获奖贴
	 */
	public static int 我的获奖贴 = 54;

	/**
	 * Display title; no constructor sets it, so it stays null until setTitle is called.
	 */
	private String title;
	/**
	 * Identifier of the target content, kept as a String; besides setContentid, only the
	 * three-argument constructor assigns it.
	 */
	private String contentid;
	private String suburl;
	/**
	 * A String type kept apart from the int actiontype; this class never syncs the two, so setting
	 * one leaves the other unchanged.
	 */
	private String type;
	private String govermentid;
	private String url;
	private String actiontypename;
	/**
	 * Holds one of the static codes above, but nothing here checks that an assigned value is one
	 * of them.
	 */
	private int actiontype;

	/**
	 * Leaves actiontype at 0, which no constant uses, so a code must be set before the object
	 * names any action.
	 */
	public ActionInfo() {
	}

	/**
	 * Sets only the code, for example new ActionInfo(ActionInfo.首页) gives actiontype 51 with every
	 * String field null.
	 */
	public ActionInfo(int actiontype) {
		this.actiontype = actiontype;
	}

	/**
	 * Arguments come in the order code, content id, url; new ActionInfo(12, "5", null) yields
	 * actiontype 12 (新闻详情), contentid "5" and a null url.
	 */
	public ActionInfo(int actiontype, String contentid, String url) {
		this.contentid = contentid;
		this.actiontype = actiontype;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public String getSuburl() {
		return suburl;
	}

	public void setSuburl(String suburl) {
		this.suburl = suburl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGovermentid() {
		return govermentid;
	}

	public void setGovermentid(String govermentid) {
		this.govermentid = govermentid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getActiontypename() {
		return actiontypename;
	}

	public void setActiontypename(String actiontypename) {
		this.actiontypename = actiontypename;
	}

	/**
	 * Returns 0 when no code was ever assigned.
	 */
	public int getActiontype() {
		return actiontype;
	}

	public void setActiontype(int actiontype) {
		this.actiontype = actiontype;
	}
}
