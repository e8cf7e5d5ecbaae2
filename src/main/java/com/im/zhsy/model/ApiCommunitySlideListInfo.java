/*
 * Holds a list of CommunitySlideInfo under list, extending BaseInfo rather than ApiBaseInfo.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiCommunitySlideListInfo extends BaseInfo {

	private List<CommunitySlideInfo> list;

	public List<CommunitySlideInfo> getList() {
		return list;
	}

	public void setList(List<CommunitySlideInfo> list) {
		this.list = list;
	}

}
