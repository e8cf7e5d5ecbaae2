/*
 * Holds one app user's profile and login data as private fields, each with a plain getter and
 * setter and no validation.
 */
package com.im.zhsy.beans;

/**
 * App 用户（本地 tb_user 表）
 */
public class User {

	private int uid;
	private String nickname;
	private int sex;
	private String phone;
	private String avatar;
	private String password;
	private String token;
	/**
	 * Its accessors keep the underscore, getShare_code and setShare_code, unlike the camelCase
	 * names of the other fields.
	 */
	private String share_code;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getShare_code() {
		return share_code;
	}

	public void setShare_code(String share_code) {
		this.share_code = share_code;
	}
}
