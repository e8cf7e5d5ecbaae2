/*
 * Response whose data holds a single ActivityInfo; getData returns null until it is set.
 */
package com.im.zhsy.model;

/**
 * 活动详情返回
 */
public class ApiActivityInfo extends ApiBaseInfo {

	private ActivityInfo data;

	public ActivityInfo getData() {
		return data;
	}

	public void setData(ActivityInfo data) {
		this.data = data;
	}
}
