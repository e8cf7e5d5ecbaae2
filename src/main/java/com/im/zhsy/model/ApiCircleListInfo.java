/*
 * Response with a list of CircleInfo in data; the list is null until setData is called.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 圈子动态列表返回
 */
public class ApiCircleListInfo extends ApiBaseInfo {

	private List<CircleInfo> data;

	public List<CircleInfo> getData() {
		return data;
	}

	public void setData(List<CircleInfo> data) {
		this.data = data;
	}
}
