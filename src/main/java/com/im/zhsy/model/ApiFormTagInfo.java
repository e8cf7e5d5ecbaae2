/*
 * Wraps a single FormTagInfo as data in an ApiBaseInfo-derived response.
 */
package com.im.zhsy.model;

public class ApiFormTagInfo extends ApiBaseInfo {

	/**
	 * 专题Tag表单内容
	 */
	private FormTagInfo data;

	public FormTagInfo getData() {
		return data;
	}

	public void setData(FormTagInfo data) {
		this.data = data;
	}
}
