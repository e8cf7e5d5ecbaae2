/*
 * Sorts FormTagInfo tags into three lists, county, company and other, each with its own getter and
 * setter, so a tag's group is given by which list holds it.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiFormTagListInfo extends ApiBaseInfo {

	/**
	 * 专题Tag表单内容列表
	 */
	private List<FormTagInfo> list_county;// 区县标签
	private List<FormTagInfo> list_company;// 企业标签
	private List<FormTagInfo> list_other;// 其他标签

	/**
	 * Getters return the stored list itself, not a copy, so changes a caller makes show up in this
	 * object.
	 */
	public List<FormTagInfo> getList_county() {
		return list_county;
	}

	public void setList_county(List<FormTagInfo> list_county) {
		this.list_county = list_county;
	}

	public List<FormTagInfo> getList_company() {
		return list_company;
	}

	public void setList_company(List<FormTagInfo> list_company) {
		this.list_company = list_company;
	}

	public List<FormTagInfo> getList_other() {
		return list_other;
	}

	public void setList_other(List<FormTagInfo> list_other) {
		this.list_other = list_other;
	}
}
