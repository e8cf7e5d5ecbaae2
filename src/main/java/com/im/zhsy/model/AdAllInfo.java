/*
 * Groups ad entries by placement: most placements hold a plain list of AdInfo, while kapian and
 * liebiao hold several lists, each filed under a String key. Every field is set and read on its
 * own through its getter and setter.
 */
package com.im.zhsy.model;

import java.util.List;
import java.util.Map;

/**
 * 广告所有位置信息
 * 
 */
public class AdAllInfo extends ApiBaseInfo {
	/**
	 * Every list field defaults to null rather than an empty list, so readers must check for null
	 * before iterating.
	 */
	private List<AdInfo> mood;
	private List<AdInfo> post;
	private List<AdInfo> dynamic;
	private List<AdInfo> house;
	/** 卡片 **/
	private Map<String, List<AdInfo>> kapian;
	private List<AdInfo> qidong;
	private List<AdInfo> huandeng;
	private List<AdInfo> xuanfu;
	private List<AdInfo> dibu;
	/**
	 * Like kapian, liebiao maps a String key to a list; a key that is absent gives null from
	 * Map.get, not an empty list.
	 */
	private Map<String, List<AdInfo>> liebiao;

	public List<AdInfo> getMood() {
		return mood;
	}

	public void setMood(List<AdInfo> mood) {
		this.mood = mood;
	}

	public List<AdInfo> getPost() {
		return post;
	}

	public void setPost(List<AdInfo> post) {
		this.post = post;
	}

	public List<AdInfo> getDynamic() {
		return dynamic;
	}

	public void setDynamic(List<AdInfo> dynamic) {
		this.dynamic = dynamic;
	}

	public List<AdInfo> getHouse() {
		return house;
	}

	public void setHouse(List<AdInfo> house) {
		this.house = house;
	}

	public Map<String, List<AdInfo>> getKapian() {
		return kapian;
	}

	public void setKapian(Map<String, List<AdInfo>> kapian) {
		this.kapian = kapian;
	}

	public List<AdInfo> getQidong() {
		return qidong;
	}

	public void setQidong(List<AdInfo> qidong) {
		this.qidong = qidong;
	}

	public List<AdInfo> getHuandeng() {
		return huandeng;
	}

	public void setHuandeng(List<AdInfo> huandeng) {
		this.huandeng = huandeng;
	}

	public List<AdInfo> getXuanfu() {
		return xuanfu;
	}

	public void setXuanfu(List<AdInfo> xuanfu) {
		this.xuanfu = xuanfu;
	}

	public List<AdInfo> getDibu() {
		return dibu;
	}

	public void setDibu(List<AdInfo> dibu) {
		this.dibu = dibu;
	}

	public Map<String, List<AdInfo>> getLiebiao() {
		return liebiao;
	}

	public void setLiebiao(Map<String, List<AdInfo>> liebiao) {
		this.liebiao = liebiao;
	}

}
