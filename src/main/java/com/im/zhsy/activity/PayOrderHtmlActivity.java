/*
 * Order payment screen. It reads the goods name, id, price and type from the launching intent and
 * checks login. It then loads a payment page in a WebView, passing those values and the user id as
 * query parameters. A ViewSwitcher shows a loading text with animated dots until the first page
 * finishes, then switches to the web view once.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.widget.JumpingBeans;
import com.umeng.analytics.MobclickAgent;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayOrderHtmlActivity extends BaseActivity {
	@BindView(id = R.id.webView)
	private WebView mWebView;

	@BindView(id = R.id.viewswitcher)
	private ViewSwitcher container;

	@BindView(id = R.id.lvTitle)
	private TextView headerTv;

	private AppContext appContext;

	/**
	 * Stays false until the first onPageFinished and remains true afterwards. This makes the
	 * loading switch and the stopping of the dot animation happen only once.
	 */
	private boolean hasLoad = false;
	private JumpingBeans loadingTv;

	private String goods_name, goods_id,  price;
	private int type;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_common_web);
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		appContext = (AppContext) getApplication();
		
		goods_name = getIntent().getStringExtra("goodsname");
		goods_id = getIntent().getStringExtra("goodsid");
		price = getIntent().getStringExtra("price");
		// type defaults to -1 when the extra is absent, and that value is sent unchanged.
		type = getIntent().getIntExtra("type", -1);

		headerTv.setText("订单");
		// finish() does not end this method. When no user is logged in, the login screen is
		// started, and the page below is still set up and loaded before this activity closes.
		boolean isLogin = appContext.isLogin(new DBManager().openUserDatabase());
		if (!isLogin) {
			ViewInject.toast("您还没有登录");
			startActivity(new Intent(PayOrderHtmlActivity.this,
					UserLoginActivity.class));
			finish();
		}
		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.setWebChromeClient(new WebChromeClient() {
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				super.onGeolocationPermissionsShowPrompt(origin, callback);
				// Grants geolocation to every origin that asks. retain is false, so the grant is
				// not remembered for later requests.
				callback.invoke(origin, true, false);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Redirects and later navigations also fire onPageFinished. The flag lets only the
				// first one swap the views, so showNext is not called again.
				if (!hasLoad) {
					container.showNext();
					hasLoad = !hasLoad;
					if (loadingTv != null)
						loadingTv.stopJumping();
				}
			}
		});
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setDefaultFontSize(15);
		mWebView.getSettings().setDomStorageEnabled(true);
		// 设置字体大小
		SystemUtil.setWebViewFontSize(this, mWebView);
		User user = appContext.getUser_2();
		int userid = 0;
		// Without a user, the page is requested with user_id=0.
		if(user!=null)userid = user.getUid();
		// String values go through encodeParam. seller_id is sent empty, and type is sent as a
		// plain int.
		mWebView.loadUrl("https://portal.example/pay/index.php?user_id="
				+ userid + "&seller_id="
				+ "&goods_id=" + encodeParam(goods_id) + "&goodsname=" + encodeParam(goods_name)
				+ "&pay_amount=" + encodeParam(price) + "&type=" + type);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (!hasLoad) {
			// The dot animation is built only while the page has not yet loaded, so resuming after
			// the load does not restart it.
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt)
					.build();
		}
		if (mWebView != null) {
			mWebView.onResume();
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mWebView != null) {
			mWebView.onPause();
		}
		MobclickAgent.onPause(this);
	}

	/**
	 * String.valueOf turns a null extra into the text "null" before encoding, so a missing value
	 * reaches the page as that word. For example, "a b" becomes "a+b". UTF-8 is always supported
	 * in Java, so the catch branch only returns the raw text as a fallback.
	 */
	private static String encodeParam(String value) {
		String s = String.valueOf(value);
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

}
