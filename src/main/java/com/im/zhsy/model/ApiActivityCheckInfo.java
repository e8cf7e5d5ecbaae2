/*
 * Wraps one ActivityCheckInfo as data in an ApiBaseInfo-derived response.
 */
package com.im.zhsy.model;

/**
 * 活动校验返回数据
 * 
 */
public class ApiActivityCheckInfo extends ApiBaseInfo {

	private ActivityCheckInfo data;

	public ActivityCheckInfo getData() {
		return data;
	}

	public void setData(ActivityCheckInfo data) {
		this.data = data;
	}

}
