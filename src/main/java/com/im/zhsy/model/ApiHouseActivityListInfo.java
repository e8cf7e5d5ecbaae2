package com.im.zhsy.model;

/**
 * 团购房源列表返回
 * 
 */
public class ApiHouseActivityListInfo extends
		ApiBaseHouseListInfo<HouseActivityInfo> {

}
