package com.im.zhsy.model;

public class ApiDebateInfo extends ApiBaseInfo {

	/**
	 * 辩论详情实体类
	 */
	private DebateInfo data;

	/**
	 * Returns null until set.
	 */
	public DebateInfo getData() {
		return data;
	}

	public void setData(DebateInfo data) {
		this.data = data;
	}
}
