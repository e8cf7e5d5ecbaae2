/*
 * Nests update details three levels deep: version holds a Version, whose android field holds an
 * AndroidVersion with the update message and download url.
 */
package com.im.zhsy.model;

/**
 * 版本更新信息
 */
public class ApiVersionInfo extends ApiBaseInfo {

	private Version version;

	/**
	 * Any level can be null, so reading the url needs a check at each step of
	 * getVersion().getAndroid().getUrl().
	 */
	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	public static class Version extends BaseInfo {

		private AndroidVersion android;

		public AndroidVersion getAndroid() {
			return android;
		}

		public void setAndroid(AndroidVersion android) {
			this.android = android;
		}
	}

	public static class AndroidVersion extends BaseInfo {

		/**更新说明*/
		private String message;
		/**下载地址*/
		private String url;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
