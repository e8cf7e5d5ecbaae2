/*
 * Lets a list fragment receive a search request with its key.
 */
package com.im.zhsy.utils;

public interface ListFragmentListener {
	
	/**
	 * 触发搜索
	 */
	void onSearch(String searchKey);

}
