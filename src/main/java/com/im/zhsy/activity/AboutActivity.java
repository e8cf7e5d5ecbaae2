/*
 * Shows a bundled about page in a WebView with JavaScript on and exposes a callback object to the
 * page script under the name "Api". It also reports resume and pause to the MobclickAgent
 * analytics. Of the callbacks, only an image click acts, by printing its URL; the id and data
 * getters return null.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.im.zhsy.R;
import com.im.zhsy.utils.OnWebViewListener;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("SetJavaScriptEnabled")
public class AboutActivity extends Activity
{
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		mWebView = (WebView) findViewById(R.id.aboutWebView);
		WebSettings mSettings = mWebView.getSettings();
		mSettings.setJavaScriptEnabled(true);
		// The object is registered before loadUrl so the page script can reach it as Api on its
		// first load; page calls other than an image click have no effect.
		mWebView.addJavascriptInterface(new OnWebViewListener()
		{
			@Override
			public void redirect()
			{
				
			}
			@Override
			public void onImageClick(String clickUrl)
			{
				System.out.println(clickUrl);
			}
			@Override
			public void onVideoClick(String url)
			{
				
			}
			@Override
			public void onHrefClick(int id, int catalog)
			{
				
			}
			@Override
			public void log(String log)
			{
				
			}
			@Override
			public void loadData()
			{
				
			}
			@Override
			public void ready()
			{
				
			}
			@Override
			public String getId()
			{
				return null;
			}
			@Override
			public String getData()
			{
				return null;
			}
			@Override
			public void onAdClick(String imgUrl, String contentUrl, String title)
			{

			}
		}, "Api");
		mWebView.loadUrl("file:///android_asset/web/about_us.html");
	}

	/**
	 * The public one-View signature is the shape a layout onClick attribute needs; it only closes
	 * this screen.
	 */
	public void back(View paramView)
	{
		finish();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Paired with the call in onPause so the analytics session covers only the time this
		// screen is in the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
