/*
 * Response with one CircleInfo in data, whereas ApiCircleListInfo holds a list of them.
 */
package com.im.zhsy.model;

/**
 * 圈子动态详情返回
 */
public class ApiCircleInfo extends ApiBaseInfo {

	private CircleInfo data;

	public CircleInfo getData() {
		return data;
	}

	public void setData(CircleInfo data) {
		this.data = data;
	}
}
