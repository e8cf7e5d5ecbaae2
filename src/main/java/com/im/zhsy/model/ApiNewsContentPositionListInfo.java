/*
 * Returns a list of news content items, a separate list of CircleInfo items, and an index pos for
 * the starting position.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 视频列表及当前位置，用于左右滑动浏览
 */
public class ApiNewsContentPositionListInfo extends ApiBaseInfo {

	private List<NewsContent> list;
	private List<CircleInfo> circleInfoList;
	/**当前位置*/
	private int pos;

	public List<NewsContent> getList() {
		return list;
	}

	public void setList(List<NewsContent> list) {
		this.list = list;
	}

	public List<CircleInfo> getCircleInfoList() {
		return circleInfoList;
	}

	public void setCircleInfoList(List<CircleInfo> circleInfoList) {
		this.circleInfoList = circleInfoList;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}
}
