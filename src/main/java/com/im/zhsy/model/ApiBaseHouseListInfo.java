/*
 * Generic over the element type T, which passes to HouseListData so both classes carry the same
 * type.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 房产接口列表返回，status 为 true 表示成功，列表在 data.list
 */
public class ApiBaseHouseListInfo<T> extends ApiBaseInfo {

	/**
	 * This boolean is the success flag for these responses and sits beside the int code inherited
	 * from ApiBaseInfo.
	 */
	private boolean status;
	private String message;
	private HouseListData<T> data;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public HouseListData<T> getData() {
		return data;
	}

	public void setData(HouseListData<T> data) {
		this.data = data;
	}

	/**
	 * A nested holder so the JSON shape data.list maps to getData().getList().
	 */
	public static class HouseListData<T> extends BaseInfo {

		private List<T> list;

		public List<T> getList() {
			return list;
		}

		public void setList(List<T> list) {
			this.list = list;
		}
	}
}
