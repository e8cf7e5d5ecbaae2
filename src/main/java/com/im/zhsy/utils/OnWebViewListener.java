/*
 * Callback contract for a web view: it supplies an id and data, signals load, redirect and ready,
 * and reports link, media, ad and log events.
 */
package com.im.zhsy.utils;

public interface OnWebViewListener {
	
	String getId();
	
	String getData();
	
	void loadData();
	
	void redirect();
	
	void ready();
	
	/**
	 * 连接点击回调接口
	 * @param type 连接类型
	 * @param objId 连接对象ID
	 */
	void onHrefClick(int type, int objId);
	
	void onImageClick(String img);

	void onVideoClick(String url);
	
	void onAdClick(String title, String img, String video);
	
	void log(String str);
}
