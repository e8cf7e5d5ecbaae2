package org.kymjs.aframe.http;

/**
 * Small working replacement for KJFrame's string callback, written from this app's calls; not the
 * original library. Every method runs on the main thread: onStart, then onSuccess or onFailure,
 * then onFinish.
 */
public abstract class StringCallBack {

	public void onStart() {
	}

	public abstract void onSuccess(String t);

	/** errorNo is the HTTP status, or -1 when no answer came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}

	public void onFinish() {
	}
}
