/*
 * Pairs two ad sets in one response, with banner holding the AdAllInfo placement lists and
 * adbanner the AdHubInfo slot settings, each set independently.
 */
package com.im.zhsy.model;

public class ApiAdAllInfo extends ApiBaseInfo {

	private AdAllInfo banner;
	private AdHubInfo adbanner;

	public AdAllInfo getBanner() {
		return banner;
	}

	public void setBanner(AdAllInfo banner) {
		this.banner = banner;
	}

	public AdHubInfo getAdbanner() {
		return adbanner;
	}

	public void setAdbanner(AdHubInfo adbanner) {
		this.adbanner = adbanner;
	}

}
