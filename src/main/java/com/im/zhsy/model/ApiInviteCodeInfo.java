/*
 * Holds an invite code, a String flag saying whether one was entered, a reward value, and four
 * share fields: link, description, title and image.
 */
package com.im.zhsy.model;

/**
 * 邀请码返回数据
 * 
 */
public class ApiInviteCodeInfo extends ApiBaseInfo {

	/** 邀请码是否填写 1填写0未填写 **/
	private String input;
	/** 填写奖励 **/
	private String thumb;
	/** 邀请码 **/
	private String inicode;
	/** 分享链接 **/
	private String share_url;
	/** 分享描述 **/
	private String share_des;
	/** 分享标题 **/
	private String share_tit;
	/** 分享图标 **/
	private String share_img;

	/**
	 * input is a String, so test it with equals("1") rather than numeric comparison.
	 */
	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getInicode() {
		return inicode;
	}

	public void setInicode(String inicode) {
		this.inicode = inicode;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getShare_des() {
		return share_des;
	}

	public void setShare_des(String share_des) {
		this.share_des = share_des;
	}

	public String getShare_tit() {
		return share_tit;
	}

	public void setShare_tit(String share_tit) {
		this.share_tit = share_tit;
	}

	public String getShare_img() {
		return share_img;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

}
