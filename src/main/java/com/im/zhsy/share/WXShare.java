/*
 * Sends web-page share messages to WeChat, either to a chat or to Timeline, through one cached
 * instance of the WeChat SDK wrapper. The constructor builds and registers the API with the
 * application context. Both share methods wrap mUrl in a web-page object with title, optional
 * summary and a 150x150 thumbnail, and differ only in the target scene. The thumbnail comes from
 * KJBitmap's cache for mImageUrl, falling back to the launcher icon. SDK callbacks are forwarded
 * to a weakly held handler as what 0.
 */
package com.im.zhsy.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;

import com.im.zhsy.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * 微信分享集合类
 */
public class WXShare implements IWXAPIEventHandler {
	private static final String APP_ID = "YOUR_WX_APP_ID";
	private String mTitle, mImageUrl, mUrl, mSummary;
	/**
	 * Held weakly so the cached instance does not keep the handler alive; once it is collected,
	 * handleMessage drops messages.
	 */
	private WeakReference<Handler> mHandlerRef;
	private Context mContext;
	private Bitmap mImage;

	private static WXShare wxShareInstance = null;
	private IWXAPI wxApi;

	private WXShare(Context context, String title, String url, String summary,
			String imageUrl, Bitmap image, Handler handler) {
		// Uses the application context so the static instance holds no reference to the caller's
		// screen.
		mContext = context.getApplicationContext();
		mTitle = title;
		mImageUrl = imageUrl;
		mUrl = url;
		mSummary = summary;
		mImage = image;
		mHandlerRef = new WeakReference<Handler>(handler);
		wxApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
		// Registers the app id with WeChat so the sendReq calls below can be made.
		wxApi.registerApp(APP_ID);
	}

	@SuppressWarnings("static-access")
	public static WXShare getWXShareInstance(Context context, String title,
			String url, String summary, String imageUrl, Bitmap image,
			Handler handler) {
		// Same replacement rule as QQShare: a new instance is built when the new title is
		// non-empty and differs ignoring case. Otherwise the cached content is reused.
		if (wxShareInstance == null
				|| (wxShareInstance != null
						&& !StringUtils.isEmpty(title) && !title
							.equalsIgnoreCase(wxShareInstance.mTitle))) {
			wxShareInstance = new WXShare(context, title, url, summary,
					imageUrl, image, handler);
		}
		// A reused instance keeps the handler and content from when it was built; the arguments
		// are ignored.
		return wxShareInstance;
	}

	/**
	 * Shares to a WeChat chat (WXSceneSession).
	 */
	public void shareToWX() {
		WXWebpageObject webPageObj = new WXWebpageObject();
		webPageObj.webpageUrl = mUrl;

		WXMediaMessage msg = new WXMediaMessage();
		msg.title = mTitle;
		// The description is set only for a non-empty summary; otherwise the message carries just
		// the title.
		if (!StringUtils.isEmpty(mSummary)) {
			msg.description = mSummary;
		}
		Bitmap orignalBmp;
		try {
			// A cache miss or any exception while scaling falls back to R.drawable.ic_launcher, so
			// the message always has a thumbnail.
			orignalBmp = ThumbnailUtils.extractThumbnail(KJBitmap.create()
					.getBitmapFromCache(mImageUrl), 150, 150);
			if (orignalBmp == null) {
				orignalBmp = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.ic_launcher);
			}
		} catch (Exception e) {
			orignalBmp = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.ic_launcher);
		}
		msg.setThumbImage(orignalBmp);
		msg.mediaObject = webPageObj;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in ms serves as the transaction id that tells requests apart.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
	}

	/**
	 * Same message as shareToWX, but sent to the WeChat Timeline (WXSceneTimeline).
	 */
	public void shareToWXFriends() {
		WXWebpageObject webPageObj = new WXWebpageObject();
		webPageObj.webpageUrl = mUrl;

		WXMediaMessage msg = new WXMediaMessage();
		msg.title = mTitle;
		if (!StringUtils.isEmpty(mSummary)) {
			msg.description = mSummary;
		}
		msg.mediaObject = webPageObj;

		Bitmap orignalBmp;
		try {
			orignalBmp = ThumbnailUtils.extractThumbnail(KJBitmap.create()
					.getBitmapFromCache(mImageUrl), 150, 150);
			if (orignalBmp == null) {
				orignalBmp = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.ic_launcher);
			}
		} catch (Exception e) {
			orignalBmp = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.ic_launcher);
		}

		msg.setThumbImage(orignalBmp);
		msg.mediaObject = webPageObj;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	/**
	 * Both SDK callbacks post what 0 with a fixed string, without looking at the request or
	 * response.
	 */
	@Override
	public void onReq(BaseReq req) {
		handleMessage(0, "String content");
	}

	@Override
	public void onResp(BaseResp resp) {
		handleMessage(0, "int type, String content");
	}

	/**
	 * Reads the weak reference once into a local, so the handler cannot be collected between the
	 * null check and the send.
	 */
	private void handleMessage(int type, String content) {
		Handler handler = mHandlerRef.get();
		if (handler != null) {
			Message message = new Message();
			message.what = type;
			message.obj = content;
			handler.sendMessage(message);
		}
	}

}
