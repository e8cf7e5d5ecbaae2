/*
 * Groups live streams returned by the server into three separate lists, one per state, each
 * holding LiveInfo items; the class only stores them and never moves an item between lists or
 * checks for duplicates.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 直播列表返回
 */
public class ApiLiveListInfo extends ApiBaseInfo {

	/**直播中*/
	private List<LiveInfo> list_living;
	/**预告*/
	private List<LiveInfo> list_notice;
	/**回放*/
	private List<LiveInfo> list_playback;

	public List<LiveInfo> getList_living() {
		return list_living;
	}

	public void setList_living(List<LiveInfo> list_living) {
		this.list_living = list_living;
	}

	public List<LiveInfo> getList_notice() {
		return list_notice;
	}

	public void setList_notice(List<LiveInfo> list_notice) {
		this.list_notice = list_notice;
	}

	public List<LiveInfo> getList_playback() {
		return list_playback;
	}

	public void setList_playback(List<LiveInfo> list_playback) {
		this.list_playback = list_playback;
	}
}
