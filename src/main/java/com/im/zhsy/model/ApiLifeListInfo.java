/*
 * Response shaped as data.list, with the LifeInfo list held inside the nested LifeListInfo.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 本地生活列表返回
 */
public class ApiLifeListInfo extends ApiBaseInfo {

	private LifeListInfo data;

	public LifeListInfo getData() {
		return data;
	}

	public void setData(LifeListInfo data) {
		this.data = data;
	}

	/**
	 * Reading the list takes two steps, getData().getList(), and getData() is null until it is
	 * set.
	 */
	public static class LifeListInfo extends BaseInfo {

		private List<LifeInfo> list;

		public List<LifeInfo> getList() {
			return list;
		}

		public void setList(List<LifeInfo> list) {
			this.list = list;
		}
	}
}
