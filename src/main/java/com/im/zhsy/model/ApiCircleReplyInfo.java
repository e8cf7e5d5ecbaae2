/*
 * Wraps a single CircleReplyInfo as data in an ApiBaseInfo-derived response.
 */
package com.im.zhsy.model;

public class ApiCircleReplyInfo extends ApiBaseInfo {
	private CircleReplyInfo data;

	public CircleReplyInfo getData() {
		return data;
	}

	public void setData(CircleReplyInfo data) {
		this.data = data;
	}

}
