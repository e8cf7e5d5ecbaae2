/*
 * Holds ad-loading settings as an appkey string plus one AdHubItemInfo per slot, with liebiao
 * instead keeping several items filed under String keys. Fields are independent and stay null
 * until their setters are called.
 */
package com.im.zhsy.model;

import java.util.Map;

/**
 * adhub广告加载
 * 
 */
public class AdHubInfo extends BaseInfo {

	/**
	 * Single key string shared by every slot below; none of the item fields carry it.
	 */
	private String appkey;
	private AdHubItemInfo qidong;
	/**
	 * Keyed by String with one item per key, unlike the other slots, which each hold a single
	 * item.
	 */
	private Map<String, AdHubItemInfo> liebiao;
	private AdHubItemInfo dibu;
	private AdHubItemInfo dynamic;
	private AdHubItemInfo bbsdetail;
	private AdHubItemInfo dynamicdetail;

	public AdHubItemInfo getDynamicdetail() {
		return dynamicdetail;
	}

	public void setDynamicdetail(AdHubItemInfo dynamicdetail) {
		this.dynamicdetail = dynamicdetail;
	}

	public AdHubItemInfo getBbsdetail() {
		return bbsdetail;
	}

	public void setBbsdetail(AdHubItemInfo bbsdetail) {
		this.bbsdetail = bbsdetail;
	}

	public AdHubItemInfo getDynamic() {
		return dynamic;
	}

	public void setDynamic(AdHubItemInfo dynamic) {
		this.dynamic = dynamic;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public AdHubItemInfo getQidong() {
		return qidong;
	}

	public void setQidong(AdHubItemInfo qidong) {
		this.qidong = qidong;
	}

	public Map<String, AdHubItemInfo> getLiebiao() {
		return liebiao;
	}

	public void setLiebiao(Map<String, AdHubItemInfo> liebiao) {
		this.liebiao = liebiao;
	}

	public AdHubItemInfo getDibu() {
		return dibu;
	}

	public void setDibu(AdHubItemInfo dibu) {
		this.dibu = dibu;
	}

}
