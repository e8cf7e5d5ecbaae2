/*
 * Holds invitees as a list of InviteCodeInfo, a type imported from the adapter package rather than
 * model.
 */
package com.im.zhsy.model;

import com.im.zhsy.adapter.InviteCodeInfo;

import java.util.List;

/**
 * 邀请人返回数据
 * 
 */
public class ApiInviteCodeListInfo extends ApiBaseInfo {

	private List<InviteCodeInfo> list;

	public List<InviteCodeInfo> getList() {
		return list;
	}

	public void setList(List<InviteCodeInfo> list) {
		this.list = list;
	}

}
