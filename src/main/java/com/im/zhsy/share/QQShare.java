/*
 * Wraps the Tencent QQ SDK behind one cached instance that the factory methods create or reuse,
 * updating its context and, where given, its handler. Construction creates the Tencent object. It
 * then restores a session saved in AppConfig or starts a QQ login. The share methods build
 * parameter bundles and hand them to the SDK. Each listener reports back through handleMessage as
 * a Message: what is 5 on completion, 4 on error or cancel, and 0 for login outcomes. The login
 * listener saves token, openid and an absolute expiry time, which authShareCompent later turns
 * back into seconds remaining. mContext is cast to Activity for login and shareToQQ, so callers
 * must pass an Activity.
 */
package com.im.zhsy.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.im.zhsy.AppConfig;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * QQ分享集合类
 */
public class QQShare {
	/**
	 * Values taken from TencentShareConfig so that all the Tencent share code uses the same
	 * settings.
	 */
	private static final String APP_ID = TencentShareConfig.APP_ID;
	private static final String SCOPE = TencentShareConfig.SCOPE;
	private static final String WEIBO_TEXT = TencentShareConfig.WEIBO_TEXT;
	/**
	 * Graph API path used by shareToWB, with the bundle key under which its picture bytes are put.
	 */
	private static final String GRAPH_ADD_PIC_T = "t/add_pic_t";
	private static final String WEIBO_PIC_BINARY = "pic";

	/**
	 * Content is fixed when an instance is built; only the content-taking factory changes it, and
	 * it does so by building a new instance.
	 */
	private String mTitle, mImageUrl, mUrl, mSummary;
	private Tencent mTencent;
	private Bitmap mImage;
	private Handler mHandler;
	private Context mContext;

	private static QQShare mTencentInstance = null;
	private AccessInfo accessInfo;

	/**
	 * Stores content, then calls authShareCompent, so building an instance can start a QQ login
	 * when nothing is saved.
	 */
	private QQShare(Context context, String title, String url, String summary,
			String imageUrl, Bitmap image, Handler handler) {
		mContext = context;
		mTitle = title;
		mImageUrl = imageUrl;
		mUrl = url;
		mSummary = summary;
		mImage = image;
		mHandler = handler;
		authShareCompent();
	}

	/**
	 * Returns the cached instance if there is one, even one built for other content. A cached
	 * instance then shares from the caller's context, and takes the caller's handler where one is
	 * given, so no finished screen is used.
	 */
	public static QQShare getQQShareInstance(Context context) {
		if (mTencentInstance == null) {
			mTencentInstance = new QQShare(context, null, null, null, null,
					null, null);
		}
		mTencentInstance.mContext = context;
		return mTencentInstance;
	}

	/**
	 * Unlike the single-argument form, this always replaces the handler; passing null means later
	 * results are dropped.
	 */
	public static QQShare getQQShareInstance(Context context, Handler handler) {
		if (mTencentInstance == null) {
			mTencentInstance = new QQShare(context, null, null, null, null,
					null, handler);
		}
		mTencentInstance.mContext = context;
		mTencentInstance.mHandler = handler;
		return mTencentInstance;
	}

	@SuppressWarnings("static-access")
	public static QQShare getQQShareInstance(Context context, String title,
			String url, String summary, String imageUrl, Bitmap image,
			Handler handler) {
		// A new instance is built when none exists, or when the new title is non-empty and
		// differs from the cached one ignoring case. An empty title reuses the cached instance
		// with its old title, url and image; either way it shares from the caller's context and
		// handler.
		if (mTencentInstance == null
				|| (mTencentInstance != null
						&& !StringUtils.isEmpty(title) && !title
							.equalsIgnoreCase(mTencentInstance.mTitle))) {
			mTencentInstance = new QQShare(context, title, url, summary,
					imageUrl, image, handler);
		}
		mTencentInstance.mContext = context;
		mTencentInstance.mHandler = handler;

		return mTencentInstance;
	}

	/**
	 * Creates the Tencent object once per instance. When saved access info exists, the saved
	 * openid (kept as the access secret) and the seconds left are applied. For example, a login at
	 * time T for 3600 s saved T+3,600,000 ms; at T+600,000 ms this passes (3,600,000 −
	 * 600,000)/1000 = "3000".
	 */
	private void authShareCompent() {
		if (mTencent == null) {
			mTencent = Tencent.createInstance(APP_ID, mContext);
		}
		accessInfo = AppConfig.getAppConfig(mContext).getAccessInfo();
		if (accessInfo == null && !mTencent.isSessionValid()) {
			// Logs in with no listener, so the token from this login is not saved to AppConfig;
			// loginOnQQ is the path that saves it.
			mTencent.login((Activity) mContext, SCOPE, null);
		} else {
			mTencent.setOpenId(accessInfo.getAccessSecret());
			mTencent.setAccessToken(accessInfo.getAccessToken(),
					Long.toString((accessInfo.getExpiresIn() - System
							.currentTimeMillis()) / 1000));
		}
	}

	/**
	 * Login through loginListener, which saves the token and reports what 0 to the handler.
	 */
	public void loginOnQQ() {
		if (mTencent != null)
			mTencent.login((Activity) mContext, SCOPE, loginListener);
	}

	/**
	 * Keys are the SDK's shareToQQ parameter names; null content fields go in as null. The outcome
	 * arrives on shareToQQListener.
	 */
	public void shareToQQFriends() {
		if (mTencent != null) {
			Bundle params = new Bundle();
			params.putString("title", mTitle);
			params.putString("imageUrl", mImageUrl);
			params.putString("targetUrl", mUrl);
			params.putString("summary", mSummary);
			params.putString("site", "http://www.site.example");
			mTencent.shareToQQ((Activity) mContext, params,
					shareToQQListener);
		}
	}

	/**
	 * Sends the same QQ share bundle as shareToQQFriends.
	 */
	public void shareToQzone() {
		shareToQQFriends();
	}

	/**
	 * Posts mTitle as the text to the t/add_pic_t graph path asynchronously; the result arrives on
	 * shareToQQWBListener.
	 */
	public void shareToWB() {
		if (mTencent != null) {
			byte[] buff = null;
			Bundle params = composeCGIParams();
			params.putString(WEIBO_TEXT, mTitle);
			params.putByteArray(WEIBO_PIC_BINARY, buff);
			mTencent.requestAsync(GRAPH_ADD_PIC_T, params,
					"POST", shareToQQWBListener, null);
		}
	}

	/**
	 * Common CGI parameters for graph requests. Token, consumer key and openid are added only
	 * while the SDK session is valid.
	 */
	private Bundle composeCGIParams() {
		Bundle bundle = new Bundle();
		bundle.putString("format", "json");
		bundle.putString("status_os", Build.VERSION.RELEASE);
		bundle.putString("status_machine", Build.MODEL);
		bundle.putString("status_version", Build.VERSION.SDK);
		bundle.putString("sdkv", "2.0");
		bundle.putString("sdkp", "a");
		if (mTencent != null && mTencent.isSessionValid()) {
			bundle.putString("access_token", mTencent.getAccessToken());
			bundle.putString("oauth_consumer_key", mTencent.getAppId());
			bundle.putString("openid", mTencent.getOpenId());
		}
		bundle.putString("appid_for_getting_config", mTencent.getAppId());
		// The pf value comes from the "pfStore" preferences, defaulting to "openmobile_android"
		// when nothing is stored.
		String pf = mContext.getApplicationContext()
				.getSharedPreferences("pfStore", Context.MODE_PRIVATE)
				.getString("pf", "openmobile_android");
		bundle.putString("pf", pf);
		return bundle;
	}

	/**
	 * Reports through handleMessage with what 5 on completion, and 4 on both error and cancel.
	 */
	private IUiListener shareToQQListener = new IUiListener() {
		@Override
		public void onComplete(Object response) {
			handleMessage(5, "分享完成");
		}

		@Override
		public void onError(UiError e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onCancel() {
			handleMessage(4, "分享取消");
		}
	};

	/**
	 * Every failure callback reports what 4; only onComplete reports 5.
	 */
	private IRequestListener shareToQQWBListener = new IRequestListener() {

		@Override
		public void onIOException(final IOException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onUnknowException(Exception e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onSocketTimeoutException(SocketTimeoutException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onMalformedURLException(MalformedURLException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onJSONException(JSONException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onHttpStatusException(HttpUtils.HttpStatusException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onConnectTimeoutException(ConnectTimeoutException e) {
			handleMessage(4, "分享出错");
		}

		@Override
		public void onComplete(JSONObject response) {
			handleMessage(5, "分享完成");
		}
	};

	private IUiListener loginListener = new IUiListener() {
		@Override
		public void onComplete(Object response) {
			QQToken mToken = mTencent.getQQToken();
			String accessSecret = mToken.getOpenId();
			String accessToken = mToken.getAccessToken();
			// Expiry is saved as an absolute time in ms. The 1000L keeps the product in long
			// arithmetic: 7,776,000 s × 1000 = 7,776,000,000, which is past the int range.
			long expiresIn = System.currentTimeMillis()
					+ mToken.getExpireTimeInSecond() * 1000L;
			// Saved as (token, openid, expiry); authShareCompent reads the openid back through
			// getAccessSecret.
			AppConfig.getAppConfig(mContext).setAccessInfo(accessToken,
					accessSecret, expiresIn);
			handleMessage(0, "授权完成");
		}

		@Override
		public void onError(UiError e) {
			handleMessage(0, "授权UI出错");
		}

		@Override
		public void onCancel() {
			handleMessage(0, "授权取消");
		}
	};

	/**
	 * Results are dropped when no handler is set. Otherwise each call sends a fresh Message,
	 * handled on the handler's thread.
	 */
	private void handleMessage(int type, String content) {
		if (mHandler != null) {
			Message message = new Message();
			message.what = type;
			message.obj = content;
			mHandler.sendMessage(message);
		}
	}

}
