package com.im.zhsy.model;

/**
 * 房源列表返回
 * 
 */
public class ApiHouseListInfo extends ApiBaseHouseListInfo<HouseInfo> {

}
