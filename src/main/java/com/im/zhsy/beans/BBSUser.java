/*
 * Holds one forum login, its id, username, session id and group id, as private fields each read
 * and written through a plain getter and setter pair.
 */
package com.im.zhsy.beans;

/**
 * 论坛登录用户，AppContext 以 JSON 保存
 */
public class BBSUser {

	private int id;
	private String username;
	private String sessionid;
	private int groupid;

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

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
}
