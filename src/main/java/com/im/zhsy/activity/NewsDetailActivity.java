/*
 * Shows one news article in a WebView that loads a local HTML template and talks to it through a
 * JavaScript bridge named caller. The page asks for the article through onStartPageLoad. The
 * article JSON is fetched into news, and the page is told to pull it back through getPageData.
 * When the catalog allows comments, comments are fetched the same way into cmt. Around the page
 * sit a bottom comment bar, a popup menu (font, favorite, share, comment list), a share dialog and
 * horizontal swipe gestures. The share, favorite and comment actions read news, so they only do
 * useful work after the article has loaded.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.share.QQShare;
import com.im.zhsy.share.ShareSinaActivity;
import com.im.zhsy.share.WXShare;
import com.im.zhsy.utils.INewsWebClient;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.CommentDialog;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.LoadingDialog;
import com.im.zhsy.widget.ShareDialog;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 新闻详情
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class NewsDetailActivity extends BaseActivity implements
		View.OnTouchListener, GestureDetector.OnGestureListener {

	@BindView(id = R.id.simple_header_title)
	private TextView headerTv;
	@BindView(id = R.id.viewswitcher)
	private ViewSwitcher container;
	@BindView(id = R.id.webView)
	private WebView mWebView;
	@BindView(id = R.id.cmt_icon, click = true)
	private TextView cmtIcon;
	// 评论窗口
	private CommentDialog commentFormDialog;
	// 评论输入框
	@BindView(id = R.id.cmt_inpt, click = true)
	private TextView cmtInput;
	@BindView(id = R.id.cmt_tips)
	private TextView cmtTips;
	// 评论输入框外层的view
	@BindView(id = R.id.include2)
	private View footerView;

	/**
	 * Popup menu built lazily on the first showActionBar call; onFont, onFavarite, onShare and
	 * onShowCmtList dismiss it without a null check, so they rely on it already existing.
	 */
	private PopupWindow toolbarWindow;
	// 收藏Btn
	private TextView favorBtn;
	// 分享Dialog
	private ShareDialog shareDialog;

	private GestureDetector mGestureDetector;
	// Loading弹窗
	private LoadingDialog loading;
	/**
	 * Animated dots on the loading text, used only until the article arrives.
	 */
	private JumpingBeans loadingTv;
	
	/**
	 * The article is fetched through the cached client; comment loads and comment posts go through
	 * the plain one.
	 */
	private KJHttp cached_http = AppContext.getCachedHttp();
	private KJHttp http = AppContext.getHttp();
	// 页面信息
	private JSONObject news, cmt;
	/**
	 * Becomes true once the article JSON is parsed; until then onResume and onPause drive the
	 * loading animation.
	 */
	private boolean hasLoad = false;
	// 收藏对象
	private JSONObject favObj = new JSONObject();
	/**
	 * Article id and catalog from the launching Intent; -1 means the extra was missing, and
	 * initWidget then closes the activity.
	 */
	private int id, catalog;
	/**
	 * When true, finish reports result code 300 to the caller.
	 */
	private boolean isFromFavoriteList = false;
	/**
	 * Combined with catalog by Constant.isForbidCmt to decide whether the comment bar, the comment
	 * form and comment loading are enabled.
	 */
	private boolean isAllowCmt = true;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_news_detail);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// A missing news_id or news_catalog extra falls back to -1, which the check below rejects.
		id = getIntent().getIntExtra("news_id", -1);
		catalog = getIntent().getIntExtra("news_catalog", -1);
		isAllowCmt = getIntent().getBooleanExtra("news_allow_cmt", true);
		if (id == -1 || catalog == -1) {
			ViewInject.toast("数据异常");
			finish();
			// Returning here skips all WebView setup, so nothing is loaded for a closing activity.
			return;
		} else {
			// A catalog not listed here leaves the header title as the layout set it.
			switch (catalog) {
			case Constant.PAGER_DATATYPE_LOCAL:
				headerTv.setText("十堰新闻");
				break;
			case Constant.PAGER_DATATYPE_CURRENT:
				headerTv.setText("时事热点");
				break;
			case Constant.PAGER_DATATYPE_HISTORY:
				headerTv.setText("往事解密");
				break;
			case Constant.PAGER_DATATYPE_GOVERMENT:
				headerTv.setText("十堰政务");
				break;
			case Constant.PAGER_DATATYPE_PERIPHERY:
				headerTv.setText("荆楚各地");
				break;
			case Constant.PAGER_DATATYPE_ZT:
				headerTv.setText("热点专题");
				break;
			case Constant.PAGER_DATATYPE_VEDIO:
				headerTv.setText("秦楚微视");
				break;
			case Constant.PAGER_DATATYPE_QG:
				headerTv.setText("车城夜话");
				break;
			case Constant.PAGER_DATATYPE_CITY:
				headerTv.setText("县市扫描");
				break;
			}
		}
		// 隐藏底部评论栏
		if (Constant.isForbidCmt(catalog, isAllowCmt)) {
			footerView.setVisibility(View.GONE);
		}
		isFromFavoriteList = getIntent().getBooleanExtra(
				"is_from_favorite_list", false);

		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setDefaultFontSize(15);
		SystemUtil.setWebViewFontSize(this, mWebView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// The bridge is registered under the name caller before the template loads, so the page
		// script can reach it as soon as it runs.
		mWebView.addJavascriptInterface(js, "caller");
		// 读取模板
		mWebView.loadUrl("file:///android_asset/web/news_detail.html");

		// The detector drives onFling and the other gesture callbacks below; onTouch hands it
		// every WebView touch event.
		mGestureDetector = new GestureDetector(this);
		// 触摸webview监听
		mWebView.setOnTouchListener(this);
	}

	// 与js交互
	private INewsWebClient js = new INewsWebClient() {
		@Override
		public void onVideoClick(String url) {
		};

		@Override
		public void onStartPageLoad() {
			// Bridge calls arrive off the UI thread, so work that touches views or starts requests
			// is posted with runOnUiThread. The Thread object only serves as a Runnable and is
			// never started.
			NewsDetailActivity.this.runOnUiThread(new Thread() {
				@Override
				public void run() {
					// Starts the article request; the template itself triggers this, and it is the
					// entry point of the whole load sequence.
					loadNewsDetail(id);
				}
			});
		};

		@Override
		public void onImageClick(String url) {
		};

		@Override
		public String getPageData(int type) {
			// An unknown type, or data that has not loaded yet, yields an empty string, so the
			// page can tell that nothing is ready.
			String result = "";
			switch (type) {
			// Type 0 returns the article JSON; type 1 returns the latest comment JSON.
			case 0:// 获取新闻详情
				if (NewsDetailActivity.this.news != null) {
					result = NewsDetailActivity.this.news.toJSONString();
				}
				break;
			case 1:// 获取评论
				if (cmt != null) {
					result = cmt.toJSONString();
				}
				break;
			}
			return result;
		};

		@Override
		public void loadCmtMore() {
			// 加载更多评论
			if (news != null) {
				// Skipped while news is null, because the comment topic id comes from the article.
				NewsDetailActivity.this.runOnUiThread(new Thread() {
					@Override
					public void run() {
						loadCmt(news.getString("cmnt_id"));
					}
				});
			}
		};

		@Override
		public void showCmtBox() {
			// 显示评论窗口
			NewsDetailActivity.this.runOnUiThread(new Thread() {
				@Override
				public void run() {
					showCmtForm();
				}
			});
		};

		@Override
		public void onAdClick(String title, String url, String loadType) {
		};

		@Override
		public void directUrl(int type, String url) {
			// Only type 0 is handled. Its url holds an article id, parsed with default 0 when it
			// is not a number, and opens another detail screen in the same catalog. Other types
			// are ignored.
			if (!StringUtils.isEmpty(url)) {
				switch (type) {
				case 0:// 新闻链接
					UIHelper.showNewsDetail(NewsDetailActivity.this,
							StringUtils.toInt(url, 0), catalog, Constant
									.isForbidCmt(catalog, isAllowCmt));
					break;
				}
			}
		};

		@Override
		public void log(String log) {
			// Messages logged by the page script are shown as toasts.
			ViewInject.toast(log);
		}

	};

	/**
	 * 获取新闻详情
	 * 
	 * @param id
	 */
	private void loadNewsDetail(int id) {
		// 新闻详情地址
		String url = "https://app.news-portal.example/appapi/index.php?c=index&a=news_detail&callback=json&contentid=" + id
				+ "&os=android&version=3.0";
		// The reply is handled by newsLoadCallback.
		cached_http.urlGet(url, newsLoadCallback);
	}
	/**
	 * 获取评论详情
	 * 
	 * @param cmnt_id
	 */
	private void loadCmt(String cmnt_id) {
		// 评论地址
		String url = "https://changyan.sohu.com/api/2/topic/comments?client_id="
				+ "YOUR_CHANGYAN_CLIENT_ID" + "&topic_id=" + cmnt_id
				+ "&page_no=1&page_size=5&os=android";
		// Always fetches page 1 with five comments for the topic; the callback replaces cmt rather
		// than appending to it.
		http.urlGet(url, cmtLoadCallback);
	}

	/**
	 * 发表评论
	 * 
	 * @param cmt_id
	 * @param meta
	 */
	private void postCmt(String cmt_id, String meta) {
		// The loading dialog is created on first use and reused for later posts.
		if (loading == null) {
			loading = new LoadingDialog(this);
		}
		loading.setLoadText("正在提交...");
		loading.show();

		KJStringParams params = new KJStringParams();
		params.put("client_id", "YOUR_CHANGYAN_CLIENT_ID");
		// Comments are posted anonymously to the topic given by the article's cmnt_id; the reply
		// goes to cmtPostCallback.
		params.put("anonymous", "true");
		params.put("topic_id", cmt_id);
		params.put("content", meta);
		String postUrl = "http://changyan.sohu.com/api/2/comment/submit";
		http.post(postUrl, params, cmtPostCallback);
	}

	private StringCallBack newsLoadCallback = new StringCallBack() {

		@Override
		public void onSuccess(String str) {
			try {
				news = JSON.parseObject(str);
				// Stores the result of Constant.isForbidCmt under the key isAllowCmt, so the page
				// script reads that check's value from the article JSON.
				news.put("isAllowCmt", Constant.isForbidCmt(catalog, isAllowCmt));
				// Calls the template's loadComplete only after news is set, so a getPageData(0)
				// from the page now returns the article.
				NewsDetailActivity.this.mWebView
						.loadUrl("javascript:loadComplete();");

				// Moves the ViewSwitcher to its next child; this happens only on a successful
				// parse.
				container.showNext();
				hasLoad = true;
				if (loadingTv != null) {
					loadingTv.stopJumping();
				}
				// 如果新闻允许评论则马上加载评论
				if (!Constant.isForbidCmt(catalog, isAllowCmt)) {
					// Comments load right after the article only when the catalog allows them;
					// cmnt_id is the comment topic id used by every comment call.
					loadCmt(news.getString("cmnt_id"));
				}
				// favObj stays empty until this point, so favorite actions taken before the
				// article loads work on an empty object.
				setFavObj();
			} catch (Exception e) {
				// Any exception in the steps above only shows a toast. If it is thrown before
				// showNext, the switcher and hasLoad stay unchanged.
				ViewInject.toast("数据异常");
			}

		}

		@Override
		public void onStart() {
		}

		// A failed article request is ignored, and the switcher stays on its current child.
		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
		}
	};

	private StringCallBack cmtLoadCallback = new StringCallBack() {

		@Override
		public void onSuccess(String str) {
			// Both branches replace cmt and notify the page through cmntLoad. Any load after the
			// first also reloads the page URL with the #cmntBox anchor appended.
			if (cmt == null) {
				cmt = JSON.parseObject(str);
				mWebView.loadUrl("javascript:cmntLoad();");
			} else {
				cmt = JSON.parseObject(str);
				mWebView.loadUrl("javascript:cmntLoad();");
				mWebView.loadUrl(mWebView.getUrl() + "#cmntBox");
			}

			// The comment count from the response becomes the footer badge text.
			cmtTips.setText(cmt.getString("cmt_cnt"));
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			// Tells the page script that the comment request failed.
			NewsDetailActivity.this.mWebView
					.loadUrl("javascript:cmntloadError();");
		}
	};

	private StringCallBack cmtPostCallback = new StringCallBack() {

		@Override
		public void onSuccess(String str) {
			if (loading != null) {
				loading.showResult("提交成功");
			}

			// After a successful post, the form closes, the footer bar returns, and comments are
			// fetched again so the new one is included.
			commentFormDialog.dismiss();
			footerView.setVisibility(View.VISIBLE);
			// 评论成功重新加载评论
			loadCmt(news.getString("cmnt_id"));
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			// On failure the form is left open, so the text can be submitted again.
			if (loading != null) {
				loading.showResult("提交失败");
			}
		}
	};

	/**
	 * Builds the popup once, choosing the simple layout without a comment-list entry when comments
	 * are forbidden. The layout choice is therefore fixed at first use. Each call toggles the
	 * popup below v.
	 */
	public void showActionBar(View v) {
		if (toolbarWindow == null) {
			LinearLayout view;
			if (Constant.isForbidCmt(catalog, isAllowCmt)) {
				// 隐藏查看评论的menu
				view = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.action_more_simple, null);
			} else {
				view = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.action_more, null);
			}
			toolbarWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			favorBtn = (TextView) view.findViewById(R.id.action_favor);

			toolbarWindow.setOutsideTouchable(true);
		}
		// Only switches the favor icon to its focused state; the unfocused icon comes from the
		// layout or from onFavarite.
		if (((AppContext) getApplication()).isFavorite(favObj)) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.fav_icon_focus);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			favorBtn.setCompoundDrawables(drawable, null, null, null);
		}

		if (toolbarWindow.isShowing()) {
			toolbarWindow.dismiss();
		} else {
			toolbarWindow.showAsDropDown(v);
		}
	}

	public void onFont(View view) {
		toolbarWindow.dismiss();
		UIHelper.onShowFontDialog(this, mWebView);
	}

	/**
	 * Toggles the article in the app's favorites, keyed by favObj (id, title, news type), and
	 * swaps the icon to match.
	 */
	public void onFavarite(View view) {
		toolbarWindow.dismiss();
		if (((AppContext) getApplication()).isFavorite(favObj)) {
			((AppContext) getApplication()).delFavorite(favObj);
			Drawable drawable = getResources().getDrawable(R.drawable.fav_icon);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			favorBtn.setCompoundDrawables(drawable, null, null, null);

			ViewInject.toast("已取消收藏");
		} else {
			((AppContext) getApplication()).addFavorite(favObj);
			Drawable drawable = getResources().getDrawable(
					R.drawable.fav_icon_focus);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			favorBtn.setCompoundDrawables(drawable, null, null, null);

			ViewInject.toast("收藏成功");
		}
	}

	/**
	 * Fills the favorite key from the loaded article; it needs news to be set.
	 */
	private void setFavObj() {
		favObj.put("id", news.getString("id"));
		favObj.put("title", news.getString("title"));
		favObj.put("catalog", Constant.FAVORITE_TYPE_NEWS);
	}

	// 分享
	public void onShare(View view) {
		toolbarWindow.dismiss();
		// Sharing requires a loaded article with both share_tit and share_url present; share_des
		// and share_img may be absent.
		if (!hasShareData()) {
			ViewInject.toast("暂无分享内容");
			return;
		}
		if (shareDialog == null) {
			shareDialog = new ShareDialog(this);
		}
		shareDialog.show();
	}

	private boolean hasShareData() {
		return news != null && news.getString("share_tit") != null
				&& news.getString("share_url") != null;
	}

	// 分享到QQ
	public void onShareToQQ(View view) {
		// The share handlers use shareDialog and news without checks. They rely on onShare having
		// created the dialog after hasShareData passed.
		shareDialog.cancel();
		QQShare share = QQShare.getQQShareInstance(NewsDetailActivity.this,
				news.getString("share_tit").toString(), news.getString(
						"share_url").toString(), news.getString("share_des"),
				news.getString("share_img"),
				null, null);
		share.shareToQQFriends();
	}

	// 分享到QQ空间
	public void onShareToQQZ(View view) {
		shareDialog.cancel();
		QQShare share = QQShare.getQQShareInstance(NewsDetailActivity.this,
				news.getString("share_tit").toString(), news.getString(
						"share_url").toString(), news.getString("share_des"),
				news.getString("share_img"),
				null, null);
		share.shareToQzone();
	}

	// 分享到微信
	public void onShareToWX(View view) {
		shareDialog.cancel();
		WXShare share = WXShare.getWXShareInstance(NewsDetailActivity.this,
				news.getString("share_tit").toString(), news.getString(
						"share_url").toString(), news.getString("share_des"),
				news.getString("share_img"),
				null, null);
		share.shareToWX();
	}

	// 分享到微信朋友圈
	public void onShareToWXF(View view) {
		shareDialog.cancel();
		WXShare share = WXShare.getWXShareInstance(NewsDetailActivity.this,
				news.getString("share_tit").toString(), news.getString(
						"share_url").toString(), news.getString("share_des"),
				news.getString("share_img"),
				null, null);
		share.shareToWXFriends();
	}

	// 分享到新浪微博
	public void onShareToSINAWB(View view) {
		shareDialog.cancel();
		// Both microblog targets open ShareSinaActivity and differ only in share_type. Request
		// code 200 gets no handling in onActivityResult.
		Intent intent = new Intent(this, ShareSinaActivity.class);
		intent.putExtra("share_url", news.getString("share_url").toString());
		intent.putExtra("share_title", news.getString("share_tit").toString());
		intent.putExtra("share_type", Constant.APP_SHARETYPE_SINA);
		startActivityForResult(intent, 200);
	}

	// 分享到腾讯微博
	public void onShareToQQWB(View view) {
		shareDialog.cancel();
		Intent intent = new Intent(this, ShareSinaActivity.class);
		intent.putExtra("share_url", news.getString("share_url").toString());
		intent.putExtra("share_title", news.getString("share_tit").toString());
		intent.putExtra("share_type", Constant.APP_SHARETYPE_TENCENT);
		startActivityForResult(intent, 200);
	}

	// 查看评论列表
	public void onShowCmtList(View view) {
		toolbarWindow.dismiss();
		showCmtList();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.cmt_inpt:
			// 显示评论表单
			showCmtForm();
			break;
		case R.id.cmt_icon:
			// 显示评论列表
			showCmtList();
			break;
		}
	}

	private void showCmtList() {
		// StringUtils.toInt with default 0 treats a missing or non-numeric cmt_cnt as zero. For
		// example, cmt_cnt "3" opens CommentListActivity, while "" or an absent value shows the
		// sofa toast.
		if (cmt != null
				&& StringUtils.toInt(cmt.getString("cmt_cnt"), 0) > 0) {
			// 打开评论列表
			Intent intent = new Intent(this, CommentListActivity.class);
			intent.putExtra("cmt_id", news.getString("cmnt_id"));
			// Request code 100; onActivityResult reloads comments when the list returns result
			// 100.
			startActivityForResult(intent, 100);
		} else {
			ViewInject.toast("还没有网友评论，赶紧抢个沙发吧~~");
		}
	}

	private void showCmtForm() {
		// Does nothing when comments are forbidden for this catalog.
		if (!Constant.isForbidCmt(catalog, isAllowCmt)) {
			// The dialog and its two listeners are created once and reused.
			if (commentFormDialog == null) {
				commentFormDialog = new CommentDialog(this);
				commentFormDialog.setOnOkBtnClickListener(postClickListener);
				commentFormDialog.setOnCancelListener(onCancelListener);
			}
			// The footer is hidden with INVISIBLE, which keeps its space in the layout. It returns
			// on cancel or on a successful post.
			commentFormDialog.show();
			// 隐藏评论输入的footer
			footerView.setVisibility(View.INVISIBLE);
		}
	}

	private final View.OnClickListener postClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String meta = commentFormDialog.getCommentContent();
			// Empty input is rejected with a toast; when there is text but no article loaded,
			// nothing is sent.
			if (StringUtils.isEmpty(meta)) {
				ViewInject.toast("评论内容不能为空");
			} else if (news != null) {
				// 发表评论
				postCmt(news.getString("cmnt_id"), meta);
			}
		}
	};

	private final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			// Restores the footer that showCmtForm hid when the form is cancelled.
			footerView.setVisibility(View.VISIBLE);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the request code and the result code must be 100; other results, including the 200
		// share requests, are ignored.
		if (requestCode == 100
				&& resultCode == 100) {
			loadCmt(news.getString("cmnt_id"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume before the article loads builds a new dot animation on loading_txt. Once
		// hasLoad is true, resume and pause leave it alone.
		if (!hasLoad) {
			TextView loadtv = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadtv)
					.build();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!hasLoad) {
			if (loadingTv != null) {
				loadingTv.stopJumping();
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the WebView first closes the popup, the share dialog and the comment form
		// if they are open.
		if (toolbarWindow != null && toolbarWindow.isShowing()) {
			toolbarWindow.dismiss();
		}
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		if (commentFormDialog != null && commentFormDialog.isShowing()) {
			commentFormDialog.dismiss();
		}
		// All gesture callbacks return false, so this returns false and the WebView still handles
		// the touch itself.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling whose vertical travel exceeds half of fliper is treated as vertical scrolling
		// and ignored. Otherwise, a leftward travel over fliper opens the comment list when there
		// is at least one comment, and a rightward travel over fliper closes the screen. For
		// example, if fliper were 200, a fling from (400,100) to (150,150) has vertical travel 50
		// < 100 and leftward travel 250 > 200, so the list opens.
		if (Math.abs(e1.getY() - e2.getY()) > fliper / 2) {
			// 防止是上下滑屏动作
		} else if (e1.getX() - e2.getX() > fliper) {
			// 左滑，查看评论
			if (cmt != null
					&& StringUtils.toInt(cmt.getString("cmt_cnt"), 0) > 0) {
				showCmtList();
			}
		} else if (e2.getX() - e1.getX() > fliper) {
			// 右滑，退出
			this.finish();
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
	public void finish() {
		// Result code 300 tells the favorite list that this screen was opened from it; it is set
		// only when the is_from_favorite_list extra was true.
		if (isFromFavoriteList) {
			setResult(300);
		}
		super.finish();
	}
}
