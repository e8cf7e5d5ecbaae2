/*
 * Response whose forum list holds MainCommunityInfo entries, the same type that
 * ApiCommunityDetailInfo uses.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 论坛版块列表返回
 */
public class ApiCommunityOldListInfo extends ApiBaseInfo {

	private List<MainCommunityInfo> forum;

	public List<MainCommunityInfo> getForum() {
		return forum;
	}

	public void setForum(List<MainCommunityInfo> forum) {
		this.forum = forum;
	}
}
