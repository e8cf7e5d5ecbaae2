/*
 * Carries a list of HouseInfo listings with a boolean status flag.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 二手房列表返回，status 为 true 表示成功
 */
public class ApiSecondHouseListInfo extends ApiBaseInfo {

	/**
	 * A primitive boolean, so a response that omits it reads as false through isStatus().
	 */
	private boolean status;
	private List<HouseInfo> data;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public List<HouseInfo> getData() {
		return data;
	}

	public void setData(List<HouseInfo> data) {
		this.data = data;
	}
}
