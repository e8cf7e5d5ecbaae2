/*
 * Holds one board's post list together with the board's thumbnail, name, counts and follow flag.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 论坛版块帖子列表返回
 */
public class ApiCommunityListInfo extends ApiBaseInfo {

	/**
	 * forum here holds CommunityInfo, unlike the MainCommunityInfo lists in ApiCommunityDetailInfo
	 * and ApiCommunityOldListInfo.
	 */
	private List<CommunityInfo> forum;
	private String thumb;
	private String name;
	/**主贴数*/
	private int threads;
	/**关注人数*/
	private int follow;
	/**1已关注*/
	private int isfollow;

	public List<CommunityInfo> getForum() {
		return forum;
	}

	public void setForum(List<CommunityInfo> forum) {
		this.forum = forum;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getThreads() {
		return threads;
	}

	public void setThreads(int threads) {
		this.threads = threads;
	}

	public int getFollow() {
		return follow;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public int getIsfollow() {
		return isfollow;
	}

	public void setIsfollow(int isfollow) {
		this.isfollow = isfollow;
	}
}
