/*
 * Holds one government-affairs login: id, username, token and form hash, each read and written
 * through a plain getter and setter pair.
 */
package com.im.zhsy.beans;

/**
 * 问政登录用户（企业/个人），AppContext 以 JSON 保存
 */
public class WZUser {

	private int id;
	private String username;
	private String token;
	private String formhash;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getFormhash() {
		return formhash;
	}

	public void setFormhash(String formhash) {
		this.formhash = formhash;
	}
}
