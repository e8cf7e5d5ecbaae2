/*
 * Holds a photo set's detail: its id, title and creation time, the photos in list, related items
 * in relatedlist, and the four share fields; every accessor only reads or writes a field.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 图集详情返回
 */
public class ApiPhotoInfo extends ApiBaseInfo {

	private long contentid;
	private String title;
	/**
	 * A long here, while ApiNewsInfo keeps creatime as a String, so code shared between the two
	 * cannot read the field the same way.
	 */
	private long creatime;
	/**图片*/
	private List<PhotoInfo> list;
	/**相关图集*/
	private List<NewsContent> relatedlist;
	private String share_tit;
	private String share_des;
	private String share_img;
	private String share_url;

	public long getContentid() {
		return contentid;
	}

	public void setContentid(long contentid) {
		this.contentid = contentid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCreatime() {
		return creatime;
	}

	public void setCreatime(long creatime) {
		this.creatime = creatime;
	}

	public List<PhotoInfo> getList() {
		return list;
	}

	/**
	 * Stores the given list itself, so the caller and this object share one list.
	 */
	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}

	public List<NewsContent> getRelatedlist() {
		return relatedlist;
	}

	public void setRelatedlist(List<NewsContent> relatedlist) {
		this.relatedlist = relatedlist;
	}

	public String getShare_tit() {
		return share_tit;
	}

	public void setShare_tit(String share_tit) {
		this.share_tit = share_tit;
	}

	public String getShare_des() {
		return share_des;
	}

	public void setShare_des(String share_des) {
		this.share_des = share_des;
	}

	public String getShare_img() {
		return share_img;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
}
