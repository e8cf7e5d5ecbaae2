/*
 * Holds a thread detail response: board id and name, view and reply counts, a page total, the post
 * list and four share fields. All are stored as given, with no checks.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 帖子详情返回，forum 第一条为主楼
 */
public class ApiCommunityDetailInfo extends ApiBaseInfo {

	/**
	 * fid is kept as a String, not a number.
	 */
	private String fid;
	private String fname;
	/**阅读数*/
	private int views;
	/**评论数*/
	private int replies;
	/**总页数*/
	private int total;
	/**
	 * The post list uses MainCommunityInfo, the same element type as the forum list in
	 * ApiCommunityOldListInfo, not CommunityInfo.
	 */
	private List<MainCommunityInfo> forum;
	/**
	 * The four share_ fields are independent strings, and any of them is null until it is set.
	 */
	private String share_tit;
	private String share_des;
	private String share_img;
	private String share_url;

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public int getReplies() {
		return replies;
	}

	public void setReplies(int replies) {
		this.replies = replies;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<MainCommunityInfo> getForum() {
		return forum;
	}

	public void setForum(List<MainCommunityInfo> forum) {
		this.forum = forum;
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
