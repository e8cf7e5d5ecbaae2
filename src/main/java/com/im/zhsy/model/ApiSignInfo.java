/*
 * Wraps a single SignInfo object returned by the server in data.
 */
package com.im.zhsy.model;

/**
 * 签到信息返回
 */
public class ApiSignInfo extends ApiBaseInfo {

	private SignInfo data;

	public SignInfo getData() {
		return data;
	}

	public void setData(SignInfo data) {
		this.data = data;
	}
}
