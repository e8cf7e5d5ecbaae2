/*
 * Wraps one unit type's detail in the nested HouseUnitDetail. Every field there is a String except
 * the list of other units, which reuses HouseInfo.HouseUnit.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 户型详情返回
 */
public class ApiHouseUnitDetailInfo extends ApiBaseInfo {

	private HouseUnitDetail data;

	public HouseUnitDetail getData() {
		return data;
	}

	public void setData(HouseUnitDetail data) {
		this.data = data;
	}

	/**
	 * Static, so it can be created without an outer ApiHouseUnitDetailInfo instance.
	 */
	public static class HouseUnitDetail extends BaseInfo {

		/**所属楼盘*/
		private String hname;
		private String thumb;
		/**
		 * units_text and units_area are both plain strings, stored exactly as given.
		 */
		private String units_text;
		private String units_area;
		/**户型分布*/
		private String roof;
		private String sale_text;
		/**
		 * price is a String, so convert it before any arithmetic.
		 */
		private String price;
		/**
		 * phone is stored as given, with no format check.
		 */
		private String phone;
		/**其他户型*/
		private List<HouseInfo.HouseUnit> other_units;

		public String getHname() {
			return hname;
		}

		public void setHname(String hname) {
			this.hname = hname;
		}

		public String getThumb() {
			return thumb;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		public String getUnits_text() {
			return units_text;
		}

		public void setUnits_text(String units_text) {
			this.units_text = units_text;
		}

		public String getUnits_area() {
			return units_area;
		}

		public void setUnits_area(String units_area) {
			this.units_area = units_area;
		}

		public String getRoof() {
			return roof;
		}

		public void setRoof(String roof) {
			this.roof = roof;
		}

		public String getSale_text() {
			return sale_text;
		}

		public void setSale_text(String sale_text) {
			this.sale_text = sale_text;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public List<HouseInfo.HouseUnit> getOther_units() {
			return other_units;
		}

		public void setOther_units(List<HouseInfo.HouseUnit> other_units) {
			this.other_units = other_units;
		}
	}
}
