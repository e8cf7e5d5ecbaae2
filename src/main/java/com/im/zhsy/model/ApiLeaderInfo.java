/*
 * Wraps a single LeaderInfo as data in an ApiBaseInfo-derived response.
 */
package com.im.zhsy.model;

/**
 * 领导详情返回数据
 * 
 */
public class ApiLeaderInfo extends ApiBaseInfo {

	private LeaderInfo data;

	public LeaderInfo getData() {
		return data;
	}

	public void setData(LeaderInfo data) {
		this.data = data;
	}

}
