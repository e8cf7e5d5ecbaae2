/*
 * Carries a single uid, kept as a String, from the server.
 */
package com.im.zhsy.model;

/**
 * 论坛用户对应的 uid
 */
public class ApiUidInfo extends ApiBaseInfo {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
