/*
 * Carries the job post list returned by the server as PostInfo items in data.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 招聘岗位列表返回
 */
public class ApiPostListInfo extends ApiBaseInfo {

	private List<PostInfo> data;

	public List<PostInfo> getData() {
		return data;
	}

	public void setData(List<PostInfo> data) {
		this.data = data;
	}
}
