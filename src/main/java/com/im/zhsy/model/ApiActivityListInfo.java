/*
 * Response whose list holds ActivityInfo1 entries, not ActivityInfo, and is null until setList is
 * called.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 活动列表返回
 */
public class ApiActivityListInfo extends ApiBaseInfo {

	private List<ActivityInfo1> list;

	public List<ActivityInfo1> getList() {
		return list;
	}

	public void setList(List<ActivityInfo1> list) {
		this.list = list;
	}
}
