/*
 * Carries a BBS token string and an int display flag on top of what ApiBaseInfo holds.
 */
package com.im.zhsy.model;

/**
 * 获取code返回数据
 * 
 */
public class ApiCodeInfo extends ApiBaseInfo {
	/**BBS token*/
	private String bbstoken;
	/**是否显示爆料 1显示0不显示*/
	private int yizhiboread;

	
	public String getBbstoken() {
		return bbstoken;
	}
	public void setBbstoken(String bbstoken) {
		this.bbstoken = bbstoken;
	}
	/**
	 * An int that was never set stays 0, which by the field's own comment means not shown.
	 */
	public int getYizhiboread() {
		return yizhiboread;
	}
	public void setYizhiboread(int yizhiboread) {
		this.yizhiboread = yizhiboread;
	}

}
