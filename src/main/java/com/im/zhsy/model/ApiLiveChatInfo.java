/*
 * Live chat comment response with a total count and one list of ReplyInfo.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 直播互动评论列表返回
 */
public class ApiLiveChatInfo extends ApiBaseInfo {

	/**评论总数*/
	private int count;
	/**
	 * count is stored separately from this list and is not derived from its size.
	 */
	private List<ReplyInfo> list;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<ReplyInfo> getList() {
		return list;
	}

	public void setList(List<ReplyInfo> list) {
		this.list = list;
	}
}
