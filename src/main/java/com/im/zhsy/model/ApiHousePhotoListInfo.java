/*
 * Holds a list of HouseInfo.HouseImage entries under data, extending BaseInfo.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 房源图片列表返回
 * 
 */
public class ApiHousePhotoListInfo extends BaseInfo {

	private List<HouseInfo.HouseImage> data;

	public List<HouseInfo.HouseImage> getData() {
		return data;
	}

	public void setData(List<HouseInfo.HouseImage> data) {
		this.data = data;
	}

}
