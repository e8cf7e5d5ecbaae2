/*
 * Carries a list of ActivityMoneyWithDrawalInfo entries as data on top of ApiBaseInfo; the list
 * stays null until set.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 红包提现记录返回
 * 
 */
public class ApiActivityMoneyWithDrawalListInfo extends ApiBaseInfo {

	private List<ActivityMoneyWithDrawalInfo> data;

	public List<ActivityMoneyWithDrawalInfo> getData() {
		return data;
	}

	public void setData(List<ActivityMoneyWithDrawalInfo> data) {
		this.data = data;
	}

}
