/*
 * Carries the list of local cities returned by the server, each as a nested LocalCityInfo with a
 * display name and a city code.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 本地城市列表
 */
public class ApiLocalCityInfo extends ApiBaseInfo {

	private List<LocalCityInfo> list;

	public List<LocalCityInfo> getList() {
		return list;
	}

	public void setList(List<LocalCityInfo> list) {
		this.list = list;
	}

	public static class LocalCityInfo extends BaseInfo {

		private String name;
		/**
		 * A String, so a code with leading zeros keeps them.
		 */
		private String citycode;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCitycode() {
			return citycode;
		}

		public void setCitycode(String citycode) {
			this.citycode = citycode;
		}
	}
}
