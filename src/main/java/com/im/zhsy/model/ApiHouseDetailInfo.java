/*
 * Response with a single HouseDetailInfo in data; getData returns null until it is set.
 */
package com.im.zhsy.model;

/**
 * 楼盘详情返回
 */
public class ApiHouseDetailInfo extends ApiBaseInfo {

	private HouseDetailInfo data;

	public HouseDetailInfo getData() {
		return data;
	}

	public void setData(HouseDetailInfo data) {
		this.data = data;
	}
}
