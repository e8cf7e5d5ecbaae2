/*
 * Pairs one PostCompanyInfo with a count of open posts; total is a separate int, not derived from
 * data.
 */
package com.im.zhsy.model;

/**
 * 招聘企业信息返回
 */
public class ApiPostCompanyInfo extends ApiBaseInfo {

	private PostCompanyInfo data;
	/**在招岗位数*/
	private int total;

	public PostCompanyInfo getData() {
		return data;
	}

	public void setData(PostCompanyInfo data) {
		this.data = data;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
