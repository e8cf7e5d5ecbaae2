/*
 * Nests unit data three levels deep: data holds a HouseUnitListAllInfo, whose list holds
 * HouseUnitListInfo groups, each with an int sale, a text label and its own HouseInfo.HouseUnit
 * list. status is a String kept alongside data.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 房源详情，户型返回
 * 
 */
public class ApiHouseUnitListInfo extends BaseInfo {

	private String status;

	private HouseUnitListAllInfo data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public HouseUnitListAllInfo getData() {
		return data;
	}

	public void setData(HouseUnitListAllInfo data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so creating one directly needs an enclosing ApiHouseUnitListInfo
	 * instance.
	 */
	public class HouseUnitListAllInfo {
		private List<HouseUnitListInfo> list;

		public List<HouseUnitListInfo> getList() {
			return list;
		}

		public void setList(List<HouseUnitListInfo> list) {
			this.list = list;
		}

	}

	/**
	 * Also non-static; each group pairs an int sale and a text label with its list of units.
	 */
	public class HouseUnitListInfo {
		private int sale;
		private String text;
		private List<HouseInfo.HouseUnit> data;

		public int getSale() {
			return sale;
		}

		public void setSale(int sale) {
			this.sale = sale;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public List<HouseInfo.HouseUnit> getData() {
			return data;
		}

		public void setData(List<HouseInfo.HouseUnit> data) {
			this.data = data;
		}

	}

}
