/*
 * Response whose cate list holds MainCommunityTableListInfo entries; the list is null until
 * setCate is called.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 论坛版块分类返回
 */
public class ApiCommunityTableListInfo extends ApiBaseInfo {

	private List<MainCommunityTableListInfo> cate;

	public List<MainCommunityTableListInfo> getCate() {
		return cate;
	}

	public void setCate(List<MainCommunityTableListInfo> cate) {
		this.cate = cate;
	}
}
