/*
 * Wraps a list of LeaderInfo entries as data; it stays null until set.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 领导列表返回数据
 * 
 */
public class ApiLeaderListInfo extends ApiBaseInfo {

	private List<LeaderInfo> data;

	public List<LeaderInfo> getData() {
		return data;
	}

	public void setData(List<LeaderInfo> data) {
		this.data = data;
	}

}
