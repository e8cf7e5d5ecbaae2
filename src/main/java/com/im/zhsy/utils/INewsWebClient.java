/*
 * Declares what a news web client exposes: page data per category, comment actions, redirects,
 * logging, and media or ad clicks.
 */
package com.im.zhsy.utils;

public interface INewsWebClient {
	
	void onStartPageLoad();

	String getPageData(int catId);

	void loadCmtMore();

	void showCmtBox();

	void directUrl(int catId, String url);

	void log(String str);
	
	void onImageClick(String img);
	
	void onVideoClick(String url);
	
	void onAdClick(String title, String img, String video);
}
