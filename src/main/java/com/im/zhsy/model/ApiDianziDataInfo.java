/*
 * Holds newspaper data as two lists, list of DianziDataInfo and plate of DianziDataListInfo,
 * together with an int code and a retinfo string carried directly on this BaseInfo subclass.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 电子报数据返回
 * 
 */
public class ApiDianziDataInfo extends BaseInfo {

	private List<DianziDataInfo> list;
	/**
	 * The code defaults to 0 until setCode is called.
	 */
	private int code;
	private String retinfo;
	/**
	 * plate is kept separately from list; filling one does not fill the other.
	 */
	private List<DianziDataListInfo> plate;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getRetinfo() {
		return retinfo;
	}

	public void setRetinfo(String retinfo) {
		this.retinfo = retinfo;
	}

	public List<DianziDataInfo> getList() {
		return list;
	}

	public void setList(List<DianziDataInfo> list) {
		this.list = list;
	}

	public List<DianziDataListInfo> getPlate() {
		return plate;
	}

	public void setPlate(List<DianziDataListInfo> plate) {
		this.plate = plate;
	}

}
