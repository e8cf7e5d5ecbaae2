/*
 * Wraps one LocalCommunityInfo as data in an ApiBaseInfo-derived response.
 */
package com.im.zhsy.model;

/**
 * 本地社区详情返回
 */
public class ApiLocalCommunityInfo extends ApiBaseInfo {

	private LocalCommunityInfo data;

	public LocalCommunityInfo getData() {
		return data;
	}

	public void setData(LocalCommunityInfo data) {
		this.data = data;
	}

}
