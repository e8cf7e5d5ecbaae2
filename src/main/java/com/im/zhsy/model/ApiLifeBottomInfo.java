/*
 * Holds a list of LifeBotomInfo under list, extending BaseInfo.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiLifeBottomInfo extends BaseInfo {

	private List<LifeBotomInfo> list;

	public List<LifeBotomInfo> getList() {
		return list;
	}

	public void setList(List<LifeBotomInfo> list) {
		this.list = list;
	}

}
