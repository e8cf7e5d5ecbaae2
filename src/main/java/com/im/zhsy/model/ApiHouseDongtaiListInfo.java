/*
 * Holds a list of HouseInfo.HouseDongtai entries under list, extending BaseInfo.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 房源动态列表返回
 * 
 */
public class ApiHouseDongtaiListInfo extends BaseInfo {

	private List<HouseInfo.HouseDongtai> list;

	public List<HouseInfo.HouseDongtai> getList() {
		return list;
	}

	public void setList(List<HouseInfo.HouseDongtai> list) {
		this.list = list;
	}

}
