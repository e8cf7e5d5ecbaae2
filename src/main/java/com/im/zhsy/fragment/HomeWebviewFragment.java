/*
 * Hosts a CommonWebView that loads either a URL or an HTML string, chosen by the "type" argument.
 * Before loading, it appends "/sourceid/sytt" to the default user agent. shouldOverrideUrlLoading
 * tests links in a fixed order: it hands non-http schemes to the system, then handles close, xktv,
 * back, http, tel and invite cases. Only URLs that pass all of these return false and load in
 * place.
 */
package com.im.zhsy.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.CommonWebView;
import com.umeng.analytics.MobclickAgent;

public class HomeWebviewFragment extends NewBaseFragment {
	private CommonWebView webview;
	private String url;
	/**
	 * Values for the "type" argument: URL loads the "url" argument, and CONTENT or any other value
	 * loads an HTML string.
	 */
	public final static int URL = 0;
	public final static int CONTENT = 1;
	public static HomeWebviewFragment getInstance(String url) {
		HomeWebviewFragment main = new HomeWebviewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putInt("type", URL);
		main.setArguments(bundle);
		return main;
	}
	public static HomeWebviewFragment getInstance(int type,String data) {
		HomeWebviewFragment main = new HomeWebviewFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("data", data);
		main.setArguments(bundle);
		return main;
	}
	@Override
	protected void initView(View view) {
		MobclickAgent.onEvent(getActivity(),"recommend_ad");
		webview = (CommonWebView) view.findViewById(R.id.webview);
		// Read before the setter below, so the suffix is added once, to the default agent string.
		String userAgent =webview.getWebView().getSettings().getUserAgentString();
		webview.getWebView().getSettings().setSupportZoom(true);
		webview.getWebView().getSettings()
				.setTextSize(WebSettings.TextSize.NORMAL);
		webview.getWebView()
				.getSettings()
				.setUserAgentString(
						userAgent
								+
								"/sourceid/sytt");
		url = getArguments().getString("url");
		// In the HTML case the "content" argument is preferred. getInstance(int, String) stores
		// only "data", so that string is used when "content" is absent.
		if(getArguments().getInt("type")==URL)
		webview.load(url);
		else
			webview.loadDataWithBaseURL(null, getArguments().getString("content", getArguments().getString("data"))
					, "text/html", "utf-8", null);

		webview.getWebView().getSettings().setJavaScriptEnabled(true);
		webview.getWebView().getSettings().setSupportZoom(true);
		webview.getWebView().getSettings().setDomStorageEnabled(true);
		webview.getWebView().requestFocus();
		// 自适应屏幕
		webview.getWebView().getSettings().setUseWideViewPort(true);
		webview.getWebView().getSettings().setLoadWithOverviewMode(true);
		webview.getWebView().getSettings().setSupportZoom(true);
		webview.getWebView().getSettings().setBuiltInZoomControls(true);
		webview.setOnPageLoadListener(new CommonWebView.OnPageLoadListener() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public void onPageFinished(WebView view, String url) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Any URL not starting with "http" goes to the system as ACTION_VIEW; https also
				// starts with http, so it stays here. The URL is consumed even when no app can
				// open it.
				if (!url.startsWith("http")&& !url.startsWith("https")) {  //处理非网络请求
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					return true;
				} else {

					// Tested before the xktv and back checks, so a URL containing both
					// "referer=close" and "referer=back" finishes the activity.
					if(url!=null&&url.contains("referer=close")){
						getActivity().finish();
						return true;
					}

					// This branch handles the URL fully, so the later checks do not run for the
					// same URL.
					if(url!=null&&url.contains("xktv://")){
						Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						// When no installed app resolves the link, it opens in an in-app web page
						// through JumpFragmentUtil instead.
						if(intent1.resolveActivity(getActivity().getPackageManager())==null) {
							ActionInfo actionInfo = new ActionInfo();
							actionInfo.setUrl(url);
							actionInfo.setActiontype(ActionInfo.网页);
							JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
						}else{
							intent1.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |Intent.FLAG_ACTIVITY_NEW_TASK );
							startActivity(intent1);
						}
						return true;
					}


					if(url!=null&&url.contains("referer=back")){
						// Moves this view back in its history instead of loading the link.
						webview.goBack();
						return true;
					}
					if(url!=null&&url.contains("http://")){
						ActionInfo actionInfo = new ActionInfo();
						actionInfo.setUrl(url);
						actionInfo.setActiontype(ActionInfo.网页);
						JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
						return true;
					}

					if (url.startsWith("tel:")) {
						Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent1);
						return true;
					}

					if(url.contains("?referer=invite")){    //邀请码页面
						SharedFragmentActivity.startFragmentActivity(getActivity(),
								InviteCodeFragment.class, null);
						return true;
					}
					// Returning false lets the WebView load the https URL itself.
					return false;
				}
			}

			@Override
			public void onLoadResource(WebView view, String url) {

			}
		});
	}
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.iv_reload) {
			webview.reload();
		}

	}
	@Override
	protected NewBasePresenter createPresenter() {
		// Has no presenter; loadData does nothing because initView already starts the page load.
		return null;
	}
	@Override
	protected void loadData() {
	}

	@Override
	protected int getContentResId() {
		return R.layout.fragment_sina;
	}
}
