/*
 * Carries one list of news items together with an article count and a total read count, both long;
 * count is stored on its own and is not derived from list.size().
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 新闻列表返回
 */
public class ApiNewsListInfo extends ApiBaseInfo {

	private List<NewsContent> list;
	/**文章数*/
	private long count;
	/**总阅读数*/
	private long totalread;

	public List<NewsContent> getList() {
		return list;
	}

	public void setList(List<NewsContent> list) {
		this.list = list;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public long getTotalread() {
		return totalread;
	}

	public void setTotalread(long totalread) {
		this.totalread = totalread;
	}
}
