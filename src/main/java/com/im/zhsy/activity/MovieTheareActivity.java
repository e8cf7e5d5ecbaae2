/*
 * Shows a cinema's details in a WebView that loads a local HTML page, which talks back through a
 * JavaScript interface registered as "caller". The page calls ready, which triggers loadData. The
 * callback parses the response into `theater`, adds a distance label when a city is known, and
 * then calls the page's loadComplete, after which the page can pull the data with getData. The
 * ViewSwitcher flips from the loading view to the page once data arrives, and hasLoad stops the
 * loading animation in later lifecycle calls.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.utils.BaiduMapUtils;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

@SuppressLint("SetJavaScriptEnabled")
public class MovieTheareActivity extends BaseActivity {
	
	@BindView(id = R.id.viewswitcher)
	private ViewSwitcher container;

	@BindView(id = R.id.lvTitle)
	private TextView headerTv;

	@BindView(id = R.id.webView)
	private WebView mWebView;

	/**
	 * Jumping-dots animation on the loading text, created in onResume only while data has not
	 * arrived.
	 */
	private JumpingBeans loadingTv;

	private int id;

	/**
	 * Set once the response is parsed, so onResume and onPause stop managing the loading
	 * animation.
	 */
	private boolean hasLoad = false;

	/**
	 * Null until the callback runs, so the page must wait for loadComplete before calling getData
	 * or the gallery, phone and redirect methods.
	 */
	private JSONObject theater;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_common_web);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		
		headerTv.setText("影院详情");
		// -1 marks a missing extra, which leads to the toast-and-finish branch.
		this.id = this.getIntent().getIntExtra("theater_id", -1);
		if (id != -1) {
			mWebView.getSettings().setSupportZoom(true);
			mWebView.getSettings().setDefaultFontSize(15);
			SystemUtil.setWebViewFontSize(MovieTheareActivity.this, mWebView);
			mWebView.getSettings().setAllowContentAccess(true);
			mWebView.getSettings().setAllowFileAccess(true);
			// 使能JavaScript
			mWebView.getSettings().setJavaScriptEnabled(true);
			// 添加JS回调接口, caller为接口名
			mWebView.addJavascriptInterface(js, "caller");
			// 加载本地页面
			mWebView.loadUrl("file:///android_asset/web/theater_info.html");
		} else {
			ViewInject.toast("参数异常");
			finish();
		}
	}

	// 定义JS需要调用的方法
	interface IWebInterface {
		public void ready();
		public String getData();
		public void onShowGallery();
		public void callPhone();
		public void onShowCmt();
		public void onRedirect(int type);
	}

	/**
	 * Methods the page script invokes. Every method except ready and getData wraps its work in a
	 * try and swallows failures.
	 */
	IWebInterface js = new IWebInterface() {

		@Override
		public void ready() {
			loadData(id);
		}
		
		@Override
		public String getData() {
			return theater.toJSONString();
		}

		@Override
		public void onShowGallery() {
			
			try
			{
				// Maps each photo's "title" to "content" and its "url" to "image" for the gallery,
				// titled with the cinema name.
				JSONArray arr = theater.getJSONObject("detail").getJSONArray("photos");
				JSONArray array = new JSONArray();
				for(int i=0;i<arr.size();i++)
				{
					JSONObject obj = new JSONObject();
					obj.put("content", arr.getJSONObject(i).getString("title"));
					obj.put("image", arr.getJSONObject(i).getString("url"));
					array.add(obj);
				}
				UIHelper.showImageDetail(MovieTheareActivity.this,
						Constant.IMAGE_GALLERY_TYPE_THEATRE,theater.getJSONObject("detail").getString("name")
						,array);
			}catch(Exception e){}
		}

		@Override
		public void onShowCmt() {
						
		}

		@Override
		public void callPhone() {
			try
			{
				UIHelper.callOnePhone(MovieTheareActivity.this, theater.getJSONObject("detail").getString("tel"));
			}catch(Exception e){}
		}

		@Override
		public void onRedirect(int type) {		
			try
			{
				// A type of -1 opens a local page with the cinema's detail object; any other value
				// is treated as a movie id and opens that movie's detail screen.
				if(type == -1)
				{
					UIHelper.showCommonLocalHtml(MovieTheareActivity.this,
							Constant.LOCAL_WEB_TYPE_CDATA, theater.getJSONObject("detail"),"file:///android_asset/web/sjjs.html");
				}else
				{
					UIHelper.showMovieNewsDetail(MovieTheareActivity.this,type);
				}
				
			}catch(Exception e){}
		}
	};

	private KJHttp http = AppContext.getHttp();

	/**
	 * Parses the response and, when a city name is known, adds a distance string computed from the
	 * cinema's coordinates and the app's stored position.
	 */
	private StringCallBack callback = new StringCallBack() {
		public void onSuccess(String json) {
			try {
				theater = JSON.parseObject(json);
				AppContext appContext = (AppContext) MovieTheareActivity.this
						.getApplication();
				if (!StringUtils.isEmpty(appContext.getCityName())) {
					try {
						double _lat = theater.getJSONObject("detail")
								.getDoubleValue("map_lat");
						double _lon = theater.getJSONObject("detail")
								.getDoubleValue("map_lon");
						double distance = BaiduMapUtils.GetLongDistance(_lat,
								_lon, appContext.getLat(), appContext.getLon());
						// The distance is treated as meters: 350.7 becomes "350米", and 2345
						// becomes "2.3公里". A distance of exactly 0 or 1000, or any exception here,
						// adds no "distance" key.
						if (distance < 1000 && distance > 0) {

							theater.getJSONObject("detail").put(
									"distance",
									String.valueOf(((int) distance)) + "米");
						} else if (distance > 1000) {

							theater.getJSONObject("detail").put(
									"distance",
									String.format("%.1f", distance / 1000)
											+ "公里");
						}
					} catch (Exception ee) {
					}
				}
				
				// The page is notified only after the distance key is added, so getData returns
				// it.
				MovieTheareActivity.this.mWebView
						.loadUrl("javascript:loadComplete();");
				
				// Switches from the loading child to the web content.
				MovieTheareActivity.this.container.showNext();
				MovieTheareActivity.this.hasLoad = true;
				if (MovieTheareActivity.this.loadingTv != null) {
					MovieTheareActivity.this.loadingTv.stopJumping();
				}
			} catch (Exception e) {
				if (MovieTheareActivity.this.loadingTv != null) {
					MovieTheareActivity.this.loadingTv.stopJumping();
				}
				ViewInject.toast("数据加载失败");
			}
		}

	};

	private void loadData(int id) {
		String requestUrl = "http://app.example/api/movie_company_info.php?id="
				+ id;
		http.urlGet(requestUrl, callback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The animation is restarted only while loading, so returning to the screen after data
		// arrives leaves it alone.
		if (!this.hasLoad) {
			//在onResume中放入动画
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!this.hasLoad) {
			if (loadingTv != null) {
				loadingTv.stopJumping();
			}
		}
	}

}
