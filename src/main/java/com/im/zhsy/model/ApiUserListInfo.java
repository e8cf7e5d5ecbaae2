/*
 * Carries a list of UserInfo items in list, with no other fields.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 用户列表返回
 */
public class ApiUserListInfo extends ApiBaseInfo {

	private List<UserInfo> list;

	public List<UserInfo> getList() {
		return list;
	}

	public void setList(List<UserInfo> list) {
		this.list = list;
	}
}
