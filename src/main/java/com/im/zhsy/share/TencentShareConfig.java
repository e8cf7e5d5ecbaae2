/*
 * Constants for the QQ, Sina and WeChat share code: app ids, the Weibo text key, the QQ login
 * scope, and the Sina redirect and scope.
 */
package com.im.zhsy.share;

public class TencentShareConfig {

	/**
	 * qq分享appid
	 */
	public static final String APP_ID = "YOUR_QQ_APP_ID";
	/**
	 * 微博分享appid
	 */
	public static final String SIANAPP_ID = "YOUR_SINA_APP_ID";

	/**
	 * 微信分享appid
	 */
	public static final String WXAPP_ID = "YOUR_WXAPP_ID";

	/**
	 * Bundle key under which QQShare.shareToWB puts the text it posts.
	 */
	public static final String WEIBO_TEXT = "content";

	public static final String SCOPE = "all";

	/**
	 * 转向到sina后的回流定向
	 */
	public static final String REDIRECT_URL = "http://www.site.example";

	/**
	 * Sina permission scopes joined into one comma-separated string with no spaces.
	 */
	public static final String SINA_SCOPE = "email,direct_messages_read,"
			+ "direct_messages_write," + "friendships_groups_read,"
			+ "friendships_groups_write," + "statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";

}
