/*
 * Carries ReplyInfo items plus an int count stored on its own, so count need not equal
 * list.size().
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 评论列表返回
 */
public class ApiReplyListInfo extends ApiBaseInfo {

	private List<ReplyInfo> list;
	/**评论总数*/
	private int count;

	public List<ReplyInfo> getList() {
		return list;
	}

	public void setList(List<ReplyInfo> list) {
		this.list = list;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
