/*
 * Shows one topic in a WebView that loads a local HTML page and gets its data through a JavaScript
 * bridge registered as "caller". When the page calls ready(), the topic id from the intent is
 * fetched over HTTP. The callback stores the JSON in mObj and calls loadComplete() in the page,
 * and getData() then hands the page that stored JSON. A rightward horizontal swipe on the WebView
 * closes the screen, and the lifecycle methods pause the WebView and the loading animation.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;

@SuppressLint("SetJavaScriptEnabled")
public class ZhuantiListActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {
	/**
	 * The methods the page calls through the "caller" object; the page itself triggers the fetch.
	 */
	interface WebInterface {

		public String getData();
		
		public void ready();
		
		public void onShowNewsDetail(int newsId);
		
	}
	
	@BindView(id=R.id.webView, click=false)
	private WebView mWebView;
	
	@BindView(id=R.id.viewswitcher, click=false)
	private ViewSwitcher container;
	
	@BindView(id=R.id.lvTitle, click=false)
	private TextView headerTv;
	
	private int id;
	private boolean hasLoad = false;
	private JSONObject mObj = null;
	private GestureDetector mGestureDetector;
	/**
	 * Unlike the search screen, this screen uses the cached HTTP client.
	 */
	private KJHttp http = AppContext.getCachedHttp();
	
	private JumpingBeans loadingTv;
	
	private WebInterface js = new WebInterface() {

		@Override
		public void ready() {
			// The fetch waits until the page reports it is ready, so loadComplete() is never
			// called on a page that hasn't loaded.
			loadData(id);
		}

		@Override
		public String getData() {
			// Returns an empty string until a response has been parsed.
			return mObj == null ? "" : mObj.toJSONString();
		}

		@Override
		public void onShowNewsDetail(int newsId) {
			UIHelper.showNewsDetail(ZhuantiListActivity.this, newsId, 0, true);
		}
	};
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_common_web);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		headerTv.setText("热点专题");
		id = getIntent().getIntExtra("zt_id", -1);
		
		// Without a "zt_id" extra the screen closes before the WebView is set up.
		if(id == -1){
			ViewInject.toast("参数异常");
			finish();
		}else{
			mWebView.getSettings().setSupportZoom(true);
			mWebView.getSettings().setDefaultFontSize(15);
			SystemUtil.setWebViewFontSize(this, mWebView);
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.addJavascriptInterface(js, "caller");
			//从本地文件加载html，页面就绪后通过js接口取数据
			mWebView.loadUrl("file:///android_asset/web/zhuanti_list.html");
			
			// The GestureDetector gets its events from onTouch, which is wired to the WebView on
			// the next line.
			mGestureDetector = new GestureDetector(this);
			mWebView.setOnTouchListener(this);
		}
	}
	
	private void loadData(int zt_id) {
		http.get("http://topics.news-portal.example/api/appapi/zt_info.php?id=".concat(zt_id + ""), callback);
	}
	
	private StringCallBack callback = new StringCallBack() {

		@Override
		public void onSuccess(String t) {
			try {
				// mObj is set before loadComplete() runs, so a getData() call from the page
				// returns the new JSON.
				mObj = JSON.parseObject(t);
				mWebView.loadUrl("javascript:loadComplete();");
				if(loadingTv != null){
					loadingTv.stopJumping();
				}
				container.showNext();
			} catch (Exception e) {
				// A body that can't be parsed closes the screen.
				finish();
				ViewInject.toast("数据异常");
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			if(loadingTv != null){
				loadingTv.stopJumping();
			}
			finish();
			ViewInject.toast("网络异常");
		}
	};
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A swipe whose vertical drift is more than half of fliper is treated as a scroll and
		// ignored.
		if(Math.abs(e1.getY() - e2.getY()) > fliper / 2){
			return false;
		}
		// Only a left-to-right swipe longer than fliper closes the screen.
		if(e2.getX() - e1.getX() > fliper){
			finish();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The WebView still handles the touch, because the listener's callbacks here all return
		// false and so this call returns false.
		return mGestureDetector.onTouchEvent(event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The loading dots are only built while hasLoad is false.
		if(!hasLoad){
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		}
		if(mWebView != null){
			// Resumes and pauses the WebView's own work along with the activity.
			mWebView.onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(!hasLoad && loadingTv != null){
			loadingTv.stopJumping();
		}
		if(mWebView != null){
			mWebView.onPause();
		}
	}
	
}
