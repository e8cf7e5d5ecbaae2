/*
 * Shows the details of one item by loading a bundled HTML page into a WebView and feeding it JSON
 * that is fetched by id. The page drives the flow through the js object exposed as "caller":
 * ready() triggers the GET, the callback stores the reply in wz and calls the page's
 * loadComplete(), and getData() hands that JSON back as text. A comment vote from the page goes
 * through postCmt, which needs a person login, and its result updates the page through loadCmt. A
 * company login can open the reply screen, and a returned result of 100 reloads the page, which
 * runs ready() again. A rightward swipe closes the screen.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.WZUser;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.LoadingDialog;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

@SuppressLint("SetJavaScriptEnabled")
public class WZDetailActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

	/**
	 * Contract between the page and this activity; the page calls these methods through the
	 * "caller" name.
	 */
	interface IWZWebInterface {
		void ready();

		String getData();

		void test(String msg);

		void comment(int type);
	}

	@BindView(id = R.id.lvTitle)
	private TextView headerTv;

	@BindView(id = R.id.viewswitcher)
	private ViewSwitcher container;

	@BindView(id = R.id.webView)
	private WebView mWebView;

	/**
	 * False until the first data arrives; it keeps the switcher from flipping twice and controls
	 * the loading animation in onResume and onPause.
	 */
	private boolean hasLoad = false;
	private int id;
	private JumpingBeans loadingTv;
	private LoadingDialog loading;
	private KJHttp http = AppContext.getHttp();
	private GestureDetector mGestureDetector;
	/**
	 * Null until the first successful reply; getData then returns "" because the null access is
	 * caught.
	 */
	private JSONObject wz;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_wz_detail);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		headerTv.setText("问政详情");
		// -1 marks a missing extra, and the screen closes after a toast.
		id = getIntent().getIntExtra("wz_id", -1);
		if (id == -1) {
			ViewInject.toast("参数异常");
			finish();
		} else {
			mWebView.getSettings().setSupportZoom(true);
			mWebView.getSettings().setDefaultFontSize(15);
			SystemUtil.setWebViewFontSize(this, mWebView);
			mWebView.getSettings().setAllowContentAccess(true);
			mWebView.getSettings().setAllowFileAccess(true);
			mWebView.getSettings().setJavaScriptEnabled(true);

			// Registered before loadUrl so the loaded page can reach caller.ready().
			mWebView.addJavascriptInterface(js, "caller");
			mWebView.loadUrl("file:///android_asset/web/wswz_detail.html");

			// 右滑关闭页面
			mGestureDetector = new GestureDetector(this);
			// Touches on the web view are routed to the gesture detector for swipe-to-close.
			mWebView.setOnTouchListener(this);
		}
	}

	private void loadWzData(int id) {
		http.get("http://reports.service.example/appapi/gs_android_show.php?id=" + id, callback);
	}

	private void postCmt(int type) {
		if (loading == null)
			loading = new LoadingDialog(this);
		if (((AppContext) getApplication()).isWZPersonLogin()) {
			WZUser user = ((AppContext) getApplication()).getWZPersonLoginInfo();

			loading.setLoadText("正在提交...");
			loading.show();
			// All vote data (action, type, id and user id) travels in the query string.
			http.post("http://reports.service.example/appapi/gs_android_comment.php?action=sava_vote&typ=" + type + "&id=" + id
					+ "&uid=" + user.getId(), cmtCallback);
		} else {
			loading.showResult("您还没有登录");
		}
	}

	public void onShowReplyForm(View view) {
		if (((AppContext) getApplication()).isWZCompanyLogin()) {
			Intent intent = new Intent(this, WZReplyActivity.class);
			intent.putExtra("wz_id", id);
			startActivityForResult(intent, 300);
		} else {
			ViewInject.toast("您还没有登录");
			UIHelper.showUserLoginActivity(this, Constant.USERLOGIN_TYPE_WZ_COMPANY);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 300 is the request from onShowReplyForm and 100 is the reply screen's success code; the
		// reload leads the page to call ready() and fetch again.
		if (requestCode == 300 && resultCode == 100) {
			mWebView.reload();
		}
	}

	private IWZWebInterface js = new IWZWebInterface() {
		@Override
		public void ready() {
			loadWzData(id);
		}

		@Override
		public String getData() {
			String content = "";
			try {
				content = wz.toJSONString();
			} catch (Exception e) {

			}
			return content;
		}

		@Override
		public void test(String msg) {
			ViewInject.toast(msg);
		}

		@Override
		public void comment(final int type) {
			// the page calls in on the web view's bridge thread; the dialog is shown on the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					postCmt(type);
				}
			});
		}
	};

	private StringCallBack callback = new StringCallBack() {

		@Override
		public void onSuccess(String res) {
			try {
				wz = JSON.parseObject(res);

				// Tells the page that data is ready, so it can read it through getData().
				mWebView.loadUrl("javascript:loadComplete();");
				// a reload after a reply loads the data again; the content already shows then
				if (!hasLoad)
					container.showNext();
				hasLoad = true;
				if (loadingTv != null) {
					loadingTv.stopJumping();
				}
			} catch (Exception e) {

			}
		}

	};

	private StringCallBack cmtCallback = new StringCallBack() {

		@Override
		public void onSuccess(String res) {
			try {
				System.out.println(res);
				JSONObject resobj = JSONObject.parseObject(res);

				// Any positive result counts as success, and num is the new count, which defaults
				// to 0 if absent.
				int result = StringUtils.toInt(resobj.getString("result"), 0);

				if (result > 0) {
					int num = StringUtils.toInt(resobj.getString("num"), 0);

					// With num 12 and id 7, the page runs loadCmt(12,7).
					mWebView.loadUrl("javascript:loadCmt(" + num + "," + id + ")");
					if (loading != null)
						loading.showResult("感谢您的参与");
				} else {
					if (loading != null)
						loading.showResult(resobj.getString("message"));
				}
			} catch (Exception e) {
				if (loading != null)
					loading.showResult("提交失败");
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			if (loading != null)
				loading.showResult("提交失败");
		}

	};

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// With fliper at 100, a swipe drifting more than 50 vertically is ignored, and one moving
		// more than 100 to the right closes the screen.
		if (Math.abs(e1.getY() - e2.getY()) > fliper / 2) {
			// 如果Y轴滑动距离过长，不处理
		} else if (e2.getX() - e1.getX() > fliper) {// 向右滑动
			finish();
		}
		// Returning false leaves the gesture unconsumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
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
		// The detector's result is returned; since these callbacks return false, touches are left
		// for the web view to handle.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 动画
		if (!hasLoad) {
			// The dot animation is built only while content is still loading.
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the dots if the screen is paused before data arrives; after loading, the callback
		// has already stopped them.
		if (!hasLoad) {
			if (loadingTv != null) {
				loadingTv.stopJumping();
			}
		}
	}

}
