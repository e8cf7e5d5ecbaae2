/*
 * Plain holder for an authorization result: access token, secret and expiry value, read and
 * written through getters and setters with no checks.
 */
package com.im.zhsy.share;

/**
 * QQ 授权信息
 */
public class AccessInfo {

	private String accessToken;
	private String accessSecret;
	private long expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessSecret() {
		return accessSecret;
	}

	public void setAccessSecret(String accessSecret) {
		this.accessSecret = accessSecret;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}
}
