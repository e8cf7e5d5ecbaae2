/*
 * Wraps a list of LocalCommunityInfo entries as data; the list stays null until set.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 本地社区列表返回
 */
public class ApiLocalCommunityListInfo extends ApiBaseInfo {

	private List<LocalCommunityInfo> data;

	public List<LocalCommunityInfo> getData() {
		return data;
	}

	public void setData(List<LocalCommunityInfo> data) {
		this.data = data;
	}

}
