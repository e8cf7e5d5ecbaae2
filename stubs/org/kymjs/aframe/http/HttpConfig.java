package org.kymjs.aframe.http;

/**
 * Small working replacement for KJFrame's HttpConfig, written from this app's calls; not the
 * original library.
 */
public class HttpConfig {
	/** How long a cached GET answer is reused. */
	static final long CACHE_MILLIS = 5 * 60 * 1000L;

	boolean useCache;

	/** With the cache on, a GET answer is reused for the same URL for five minutes. */
	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}
}
