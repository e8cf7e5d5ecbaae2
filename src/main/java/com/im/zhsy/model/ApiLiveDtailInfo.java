/*
 * Holds one live stream's detail as returned by the server: header text, counters, the reservation
 * flag, the stream's content entries in list, and four share fields, on top of whatever
 * ApiBaseInfo carries. Each getter returns the stored reference itself, so a caller that edits the
 * returned list edits this object too.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 直播详情返回
 */
public class ApiLiveDtailInfo extends ApiBaseInfo {

	private String lid;
	private String title;
	private String descriptions;
	private String thumb;
	/**
	 * starttime is kept as a String and never parsed here, so any date handling belongs to the
	 * caller.
	 */
	private String starttime;
	/**1预告 2直播中 3已结束*/
	private String state;
	private int live;
	/**播放地址*/
	private String liveurl2;
	private int read;
	private int praise;
	/**1已预约*/
	private int follow;
	/**直播内容*/
	private List<LiveInfoVO> list;
	private String share_tit;
	private String share_des;
	private String share_img;
	private String share_url;

	public String getLid() {
		return lid;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescriptions() {
		return descriptions;
	}

	public void setDescriptions(String descriptions) {
		this.descriptions = descriptions;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getLive() {
		return live;
	}

	public void setLive(int live) {
		this.live = live;
	}

	public String getLiveurl2() {
		return liveurl2;
	}

	public void setLiveurl2(String liveurl2) {
		this.liveurl2 = liveurl2;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getFollow() {
		return follow;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public List<LiveInfoVO> getList() {
		return list;
	}

	/**
	 * Stores the caller's list without copying, so later changes to that list show through
	 * getList.
	 */
	public void setList(List<LiveInfoVO> list) {
		this.list = list;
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
