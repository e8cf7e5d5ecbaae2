/*
 * Carries two independent String lists, time1 and time2; nothing here parses the strings or
 * relates one list to the other.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 电子报往期时间列表
 */
public class ApiTimeListInfo extends ApiBaseInfo {

	private List<String> time1;
	private List<String> time2;

	public List<String> getTime1() {
		return time1;
	}

	public void setTime1(List<String> time1) {
		this.time1 = time1;
	}

	public List<String> getTime2() {
		return time2;
	}

	public void setTime2(List<String> time2) {
		this.time2 = time2;
	}
}
