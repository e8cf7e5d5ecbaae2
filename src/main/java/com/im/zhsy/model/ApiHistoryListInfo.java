/*
 * Response whose data list holds NewsContent items; the list is null until setData is called.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 浏览历史列表返回
 */
public class ApiHistoryListInfo extends ApiBaseInfo {

	private List<NewsContent> data;

	public List<NewsContent> getData() {
		return data;
	}

	public void setData(List<NewsContent> data) {
		this.data = data;
	}
}
