/*
 * Wraps a single LiveInfo as data in an ApiBaseInfo-derived response.
 */
package com.im.zhsy.model;

/**
 * 获取直播详情
 * 
 */
public class ApiLiveInfo extends ApiBaseInfo {

	private LiveInfo data;

	public LiveInfo getData() {
		return data;
	}

	public void setData(LiveInfo data) {
		this.data = data;
	}

}
