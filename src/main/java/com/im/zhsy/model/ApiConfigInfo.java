package com.im.zhsy.model;

/**
 * 配置返回数据
 * 
 */
public class ApiConfigInfo extends ApiBaseInfo {

	/**
	 * Holds the config. It stays null until set.
	 */
	private ConfigInfo data;

	public ConfigInfo getData() {
		return data;
	}

	public void setData(ConfigInfo data) {
		this.data = data;
	}

}
