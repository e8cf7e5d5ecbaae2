/*
 * Shows a web share page for Sina Weibo or Tencent Weibo in a WebView, chosen by the share_type
 * extra and built from the share_url and share_title extras. When the page navigates to any URL
 * that begins with share_url, the screen closes with result code 200 instead of loading it. Resume
 * and pause are reported to MobclickAgent for usage timing.
 */
package com.im.zhsy.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint("SetJavaScriptEnabled")
public class ShareSinaActivity extends BaseActivity {

	private WebView mWebView;
	private String share_url;
	private String share_title;
	private int share_type;// 0:qq，1:sina

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_share);
		Intent intent = getIntent();
		share_url = intent.getStringExtra("share_url");
		share_title = intent.getStringExtra("share_title");
		// Defaults to -1 when the extra is missing, which matches neither branch, so requestUrl
		// stays "" and an empty URL is loaded.
		share_type = intent.getIntExtra("share_type", -1);
		String requestUrl = "";
		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Navigation to a URL starting with share_url is taken over: the result code is
				// set, the screen finishes, and true stops the WebView loading it. All other URLs
				// load normally.
				if (url.startsWith(share_url)) {
					setResult(200);
					finish();
					return true;
				} else {
					return false;
				}
			}
		});
		// JavaScript is turned on for the loaded share pages.
		mWebView.getSettings().setJavaScriptEnabled(true);
		if (share_type == Constant.APP_SHARETYPE_SINA) {
			try {
				// Title and URL are encoded as UTF-8 query values; if encoding throws, requestUrl
				// stays "".
				requestUrl = "http://service.weibo.com/share/share.php?title="
						+ URLEncoder.encode(share_title, "utf8") + "&url="
						+ URLEncoder.encode(share_url, "utf8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (share_type == Constant.APP_SHARETYPE_TENCENT) {
			// Here url and title are URL encoded before being appended.
			try {
				requestUrl = "http://share.v.t.qq.com/index.php?c=share&a=index&url="
						+ URLEncoder.encode(share_url, "utf8")
						+ "&title="
						+ URLEncoder.encode(share_title, "utf8")
						+ "&appkey=YOUR_QQ_WEIBO_APP_KEY";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		mWebView.loadUrl(requestUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
