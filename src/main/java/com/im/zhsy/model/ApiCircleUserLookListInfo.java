/*
 * Wraps a list of CircleUserLookInfo entries as data, which remains null until setData is called.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiCircleUserLookListInfo extends ApiBaseInfo {

	private List<CircleUserLookInfo> data;

	public List<CircleUserLookInfo> getData() {
		return data;
	}

	public void setData(List<CircleUserLookInfo> data) {
		this.data = data;
	}
	
}
