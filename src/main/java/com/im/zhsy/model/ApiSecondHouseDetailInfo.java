/*
 * Wraps one house listing's detail: a status String and a nested SecondHouseDetailInfo in data,
 * which holds descriptive text, prices, contact details, several photo and unit lists, related
 * listings as HouseInfo items, and a nested Share. The nested types expose getters only, so their
 * fields can only be filled by code that sets private fields directly, and callers cannot build or
 * edit one through this class.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 房源详情返回（新房、二手房、租房共用），status 为 success 表示成功
 */
public class ApiSecondHouseDetailInfo extends ApiBaseInfo {

	/**
	 * A String here, while ApiSecondHouseListInfo uses a boolean status, so the two responses need
	 * different success checks: string equality here, isStatus() there.
	 */
	private String status;
	private SecondHouseDetailInfo data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public SecondHouseDetailInfo getData() {
		return data;
	}

	public void setData(SecondHouseDetailInfo data) {
		this.data = data;
	}

	/**
	 * Every field starts null, or 0 for is_rz, and stays that way when the response omits it, so
	 * callers null-check each value before use.
	 */
	public static class SecondHouseDetailInfo extends BaseInfo {

		private String title;
		private String hname;
		private String haddress;
		private String district;
		private String address;
		/**
		 * price, aver_price, mprice, rprice, deposit and area are Strings with no parsing here, so
		 * any arithmetic needs explicit conversion, for example Double.parseDouble(getArea()),
		 * which throws on null or non-numeric text.
		 */
		private String price;
		private String aver_price;
		private String mprice;
		private String rprice;
		private String rtype;
		private String deposit;
		private String area;
		private String htype;
		private String hface;
		private String hdec;
		private String floor;
		private String total_floor;
		private String build_time;
		private String pro_type;
		private String units_text;
		private String sale_text;
		private String open_date;
		private String refresh;
		private String shoufu;
		private String yuegong;
		private String hot_heater_desc;
		private String yzxt_text;
		private String xqpt_text;
		private String hxmd_text;
		private String fwjs_text;
		private String detail;
		/**
		 * phone, call_phone and contact_phone are three independent fields; nothing here falls
		 * back from one to another when one is empty.
		 */
		private String phone;
		private String call_phone;
		private String contact_name;
		private String contact_phone;
		private String contact_type;
		private String headimg;
		/**
		 * An int, unlike the surrounding String fields, so it defaults to 0 when absent.
		 */
		private int is_rz;
		/**
		 * photos holds plain strings while photo_list holds HouseInfo.HousePhoto objects; the two
		 * lists are stored independently and need not match in length or order.
		 */
		private List<String> photos;
		private List<String> tags;
		private List<HouseInfo.HousePhoto> photo_list;
		/**相册*/
		private List<HouseInfo.HouseImage> albums_list;
		/**户型*/
		private List<HouseInfo.HouseUnit> unit_list;
		/**动态*/
		private List<HouseInfo.HouseDongtai> dongtai;
		/**
		 * same_house, agent_house, same_house_other and love_house all hold HouseInfo items, the
		 * same item type ApiSecondHouseListInfo returns in data.
		 */
		private List<HouseInfo> same_house;
		private List<HouseInfo> agent_house;
		private List<HouseInfo> same_house_other;
		private List<HouseInfo> love_house;
		private Share share;

		public String getTitle() {
			return title;
		}

		public String getHname() {
			return hname;
		}

		public String getHaddress() {
			return haddress;
		}

		public String getDistrict() {
			return district;
		}

		public String getAddress() {
			return address;
		}

		public String getPrice() {
			return price;
		}

		public String getAver_price() {
			return aver_price;
		}

		public String getMprice() {
			return mprice;
		}

		public String getRprice() {
			return rprice;
		}

		public String getRtype() {
			return rtype;
		}

		public String getDeposit() {
			return deposit;
		}

		public String getArea() {
			return area;
		}

		public String getHtype() {
			return htype;
		}

		public String getHface() {
			return hface;
		}

		public String getHdec() {
			return hdec;
		}

		public String getFloor() {
			return floor;
		}

		public String getTotal_floor() {
			return total_floor;
		}

		public String getBuild_time() {
			return build_time;
		}

		public String getPro_type() {
			return pro_type;
		}

		public String getUnits_text() {
			return units_text;
		}

		public String getSale_text() {
			return sale_text;
		}

		public String getOpen_date() {
			return open_date;
		}

		public String getRefresh() {
			return refresh;
		}

		public String getShoufu() {
			return shoufu;
		}

		public String getYuegong() {
			return yuegong;
		}

		public String getHot_heater_desc() {
			return hot_heater_desc;
		}

		public String getYzxt_text() {
			return yzxt_text;
		}

		public String getXqpt_text() {
			return xqpt_text;
		}

		public String getHxmd_text() {
			return hxmd_text;
		}

		public String getFwjs_text() {
			return fwjs_text;
		}

		public String getDetail() {
			return detail;
		}

		public String getPhone() {
			return phone;
		}

		public String getCall_phone() {
			return call_phone;
		}

		public String getContact_name() {
			return contact_name;
		}

		public String getContact_phone() {
			return contact_phone;
		}

		public String getContact_type() {
			return contact_type;
		}

		public String getHeadimg() {
			return headimg;
		}

		public int getIs_rz() {
			return is_rz;
		}

		public List<String> getPhotos() {
			return photos;
		}

		public List<String> getTags() {
			return tags;
		}

		public List<HouseInfo.HousePhoto> getPhoto_list() {
			return photo_list;
		}

		public List<HouseInfo.HouseImage> getAlbums_list() {
			return albums_list;
		}

		public List<HouseInfo.HouseUnit> getUnit_list() {
			return unit_list;
		}

		public List<HouseInfo.HouseDongtai> getDongtai() {
			return dongtai;
		}

		public List<HouseInfo> getSame_house() {
			return same_house;
		}

		public List<HouseInfo> getAgent_house() {
			return agent_house;
		}

		public List<HouseInfo> getSame_house_other() {
			return same_house_other;
		}

		public List<HouseInfo> getLove_house() {
			return love_house;
		}

		public Share getShare() {
			return share;
		}
	}

	/**
	 * Share exposes getters only, so title, desc, img and url are read-only to callers; share
	 * itself may be null, so guard getShare() before reading them.
	 */
	public static class Share extends BaseInfo {

		private String title;
		private String desc;
		private String img;
		private String url;

		public String getTitle() {
			return title;
		}

		public String getDesc() {
			return desc;
		}

		public String getImg() {
			return img;
		}

		public String getUrl() {
			return url;
		}
	}
}
