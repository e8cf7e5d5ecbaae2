/*
 * Response with a list of FriendInfo in data; the list is null until setData is called.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 好友列表返回
 */
public class ApiFriendInfo extends ApiBaseInfo {

	private List<FriendInfo> data;

	public List<FriendInfo> getData() {
		return data;
	}

	public void setData(List<FriendInfo> data) {
		this.data = data;
	}
}
