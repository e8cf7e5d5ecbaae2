/*
 * Wraps a list of CircleReplyInfo entries as data; the list stays null until set.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiCircleReplyListInfo extends ApiBaseInfo {

	private List<CircleReplyInfo> data;

	public List<CircleReplyInfo> getData() {
		return data;
	}

	public void setData(List<CircleReplyInfo> data) {
		this.data = data;
	}
}
