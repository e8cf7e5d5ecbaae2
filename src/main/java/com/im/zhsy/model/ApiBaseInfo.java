/*
 * Base class of the Api response types shown here; each subclass adds its own data fields on top
 * of these shared ones.
 */
package com.im.zhsy.model;

/**
 * 接口返回基础数据，code 200 表示成功，retinfo 为提示信息
 */
public class ApiBaseInfo extends BaseInfo {

	/**
	 * code defaults to 0 when never set, which is different from the success value 200.
	 */
	private int code;
	private String retinfo;
	/**本次操作获得的积分*/
	private int score;
	/**关注状态 1已关注*/
	private int follow_status;
	/**红包金额*/
	private double money;
	/**
	 * token is a plain String with no checks and is null until it is set.
	 */
	private String token;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getRetinfo() {
		return retinfo;
	}

	public void setRetinfo(String retinfo) {
		this.retinfo = retinfo;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getFollow_status() {
		return follow_status;
	}

	public void setFollow_status(int follow_status) {
		this.follow_status = follow_status;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
