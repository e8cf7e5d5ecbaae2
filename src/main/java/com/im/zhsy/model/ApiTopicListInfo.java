/*
 * Carries TopicInfo items returned by the server in data, with no other fields.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 话题列表返回
 */
public class ApiTopicListInfo extends ApiBaseInfo {

	private List<TopicInfo> data;

	public List<TopicInfo> getData() {
		return data;
	}

	public void setData(List<TopicInfo> data) {
		this.data = data;
	}
}
