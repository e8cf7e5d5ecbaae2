/*
 * Shows one forum thread page by page inside a WebView that loads a local HTML page and reads the
 * thread data through a JavaScript bridge. When the page script calls ready(), the activity
 * fetches the current page over HTTP. The response callback stores the JSON in bbs, updates the
 * page counter and the previous/next buttons, and calls the script's loadComplete(). The buttons,
 * the refresh button and horizontal flings all change pages through loadData. Replies go through a
 * comment dialog that needs a forum login, and every share handler reads its share fields from the
 * same bbs object.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.BBSUser;
import com.im.zhsy.share.QQShare;
import com.im.zhsy.share.ShareSinaActivity;
import com.im.zhsy.share.WXShare;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.widget.CommentFullDialog;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.LoadingDialog;
import com.im.zhsy.widget.ShareDialog;

import java.io.FileInputStream;

import org.kymjs.aframe.http.KJFileParams;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 帖子详情
 */
@SuppressLint("SetJavaScriptEnabled") 
public class BBSDetailActivity extends BaseActivity implements
		View.OnTouchListener, GestureDetector.OnGestureListener {
  
	@BindView(id = R.id.webView)
	private WebView mWebView;
	/**
	 * Shared HTTP client from the application; both the page fetch and the reply post go through
	 * it.
	 */
	private KJHttp http = AppContext.getHttp();
 
	@BindView(id = R.id.viewswitcher)
	private ViewSwitcher container;
	/**
	 * Animated dots on the loading text. They are created in onResume while nothing has loaded
	 * yet, and stopped on pause or when the first page arrives.
	 */
	private JumpingBeans loadingTv;
	private AppContext appContext;
	private BBSUser user;
	@BindView(id = R.id.include2)
	private View footerView;
	@BindView(id = R.id.cmt_inpt)
	private TextView cmtInput;
	private LoadingDialog loading;
	private CommentFullDialog commentFormDialog;
	private ShareDialog shareDialog;
	/**
	 * Becomes true after the first successful page load. It gates the one-time switch from the
	 * loading view to the WebView, and the dot animation in onResume and onPause.
	 */
	private boolean hasLoad = false;
	/**
	 * Set after a reply is accepted, so that the next onShowCommentDialog builds a fresh dialog
	 * instead of reusing the one that holds the posted text and images.
	 */
	private boolean hasPosted=false;
	@BindView(id = R.id.bbs_page_txt)
	private TextView pagnationTxt;
	@BindView(id = R.id.bbs_pre_btn)
	private ImageButton preBtn;
	@BindView(id = R.id.bbs_next_btn)
	private ImageButton nextBtn;
	@BindView(id = R.id.bbs_refresh_btn)
	private ImageButton refreshBtn;

	/**
	 * tid comes from the launching intent and is -1 when absent. pageIndex and pageCount are
	 * overwritten from each server response, so they reflect the last page actually loaded, not
	 * the one requested.
	 */
	private int tid, pageIndex = 1, pageCount = 1;
	/**
	 * Last parsed page response. It stays null until the first successful parse. The page reads it
	 * via getData(), and postData and the share handlers read fid and share_* fields from it.
	 */
	private JSONObject bbs;
	private GestureDetector mGestureDetector;

	/**
	 * Bridge exposed to the page script as caller. ready() is the script's signal that it is set
	 * up, and it triggers the fetch of the current page. WebView calls these methods off the UI
	 * thread, so the fetch is posted back with runOnUiThread.
	 */
	private IBBSWebInterface js = new IBBSWebInterface() {
		@Override
		public void ready() {
			BBSDetailActivity.this.runOnUiThread(new Thread() {
				@Override
				public void run() {
					loadData(tid, pageIndex);
				}
			});
		}

		@Override
		public String getData() {
			return bbs.toJSONString();
		}

		@Override
		public void test(String str) {
			ViewInject.toast(str);
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_bbs_detail);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// A missing extra yields -1, which shows a deleted-thread message and finishes the
		// activity.
		tid = getIntent().getIntExtra("thread_id", -1);
		if (tid == -1) {
			ViewInject.toast("此贴可能已被管理员删除!");
			finish();
		}
		appContext = (AppContext) getApplication();
		loading = new LoadingDialog(this);

		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setDefaultFontSize(15);
		SystemUtil.setWebViewFontSize(this, mWebView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Registered before loadUrl so that caller already exists when the page script first runs.
		mWebView.addJavascriptInterface(js, "caller");
		mWebView.loadUrl("file:///android_asset/web/bbs_detail.html");
		// onTouch routes touches on the WebView into this detector, which calls onFling for page
		// swipes.
		mGestureDetector = new GestureDetector(this);
		mWebView.setOnTouchListener(this);
	}

	/**
	 * Fetches one page of up to 20 posts for the thread into callback. pageIndex changes only when
	 * that callback parses a response, not when a page is requested here.
	 */
	private void loadData(int tid, int page) {
		String queryUrl = "http://bbs.forum.example/appapi/gs_android_topicinfo.php?os=android&perpage=20&page="
				+ page + "&tid=" + tid;
		http.urlGet(queryUrl, callback);
	}

	/**
	 * Builds a multipart reply from the dialog text and the login's name, id and session. Every
	 * image path that opens as a file is attached.
	 */
	private void postData() {
		String url = "https://bbs.forum.example/bbsapi/topicpost.php?type=reply&fid="
				+ bbs.getString("fid") + "&tid=" + tid;
		KJFileParams params = new KJFileParams();
		params.put("os", "android");
		params.put("message",commentFormDialog.getCommentContent());
		params.put("author", user.getUsername());
		params.put("authorid", Integer.toString(user.getId()));
		params.put("sid", user.getSessionid());
		params.put("status", "a");
		// i walks the image paths and j counts only the images that opened, so a failing path
		// leaves no gap in the names. For example, paths A, B (unreadable) and C give img_0=A and
		// img_1=C, and the URL gains img=1 because j is 2.
		int i = 0, j = 0;
		for (; i < commentFormDialog.mImagePathList.size(); i++) {
			try {
				params.put("img_" + j,
						new FileInputStream(commentFormDialog.mImagePathList.get(i)),
						commentFormDialog.mImagePathList.get(i));
				j++;
			} catch (Exception e) {
			}
		}
		if (j > 0) {
			url+="&img=1";
		}
		http.post(url,params,cmtCallback);
	}

	/**
	 * onPre, onNext and onRefresh all show the loading dialog, which both branches of callback
	 * dismiss.
	 */
	public void onPre(View v) {
		loading.setLoadText("正在加载上一页...");
		loading.show();
		loadData(tid, pageIndex - 1);
	}

	public void onNext(View v) {
		loading.setLoadText("正在加载下一页...");
		loading.show();
		loadData(tid, pageIndex + 1);
	}

	public void onRefresh(View v) {
		loading.setLoadText("正在刷新...");
		loading.show();
		loadData(tid, pageIndex);
	}
	/**
	 * Checks that a page has loaded and carries a share title and URL before opening the share
	 * dialog. The share handlers below are reached through that dialog.
	 */
	public void onShare(View v){
		if (bbs == null || bbs.getString("share_tit") == null || bbs.getString("share_url") == null) {
			ViewInject.toast("暂无分享内容");
			return;
		}
		if (shareDialog==null) {
			shareDialog=new ShareDialog(this);
		}
		shareDialog.show();
	}
	/**
	 * Each share handler closes the dialog first, then passes the title, URL, description and
	 * image from bbs to a share helper.
	 */
	public void onShareToQQ(View v) {
		shareDialog.cancel();
		QQShare
				.getQQShareInstance(this, bbs.getString("share_tit").toString(),
						bbs.getString("share_url").toString(),
						bbs.getString("share_des"),
						bbs.getString("share_img"), null, null)
				.shareToQQFriends();
	}

	public void onShareToQQZ(View v) {
		shareDialog.cancel();
		QQShare
				.getQQShareInstance(this, bbs.getString("share_tit").toString(),
						bbs.getString("share_url").toString(),
						bbs.getString("share_des"),
						bbs.getString("share_img"), null, null)
				.shareToQzone();
	}

	public void onShareToWX(View v) {
		shareDialog.cancel();
		WXShare
				.getWXShareInstance(this, bbs.getString("share_tit").toString(),
						bbs.getString("share_url").toString(),
						bbs.getString("share_des"),
						bbs.getString("share_img"), null, null)
				.shareToWX();
	}

	public void onShareToWXF(View v) {
		shareDialog.cancel();
		WXShare
				.getWXShareInstance(this, bbs.getString("share_tit").toString(),
						bbs.getString("share_url").toString(),
						bbs.getString("share_des"),
						bbs.getString("share_img"), null, null)
				.shareToWXFriends();
	}

	/**
	 * Both microblog targets open ShareSinaActivity and differ only in share_type. Request code
	 * 200 ends up in onActivityResult, which forwards every code except 300 to the comment dialog
	 * when one exists.
	 */
	public void onShareToSINAWB(View v) {
		shareDialog.cancel();
		Intent i = new Intent(this, ShareSinaActivity.class);
		i.putExtra("share_url", bbs.getString("share_url").toString());
		i.putExtra("share_title", bbs.getString("share_tit").toString());
		i.putExtra("share_type", Constant.APP_SHARETYPE_SINA);
		startActivityForResult(i, 200);
	}

	public void onShareToQQWB(View v) {
		shareDialog.cancel();
		Intent i = new Intent(this, ShareSinaActivity.class);
		i.putExtra("share_url", bbs.getString("share_url").toString());
		i.putExtra("share_title", bbs.getString("share_tit").toString());
		i.putExtra("share_type", Constant.APP_SHARETYPE_TENCENT);
		startActivityForResult(i, 200);
	}

	/**
	 * Without a forum login, this opens the login screen with request code 300. With one, it
	 * refreshes user and reuses the existing dialog unless a post succeeded since the dialog was
	 * built. The footer stays hidden while the dialog shows, and onCancelListener restores it.
	 */
	public void onShowCommentDialog(View v) { 
		if (appContext.isBBSLogin()) {
			user = appContext.getBBSLoginInfo();
			if (commentFormDialog==null||hasPosted) {
				commentFormDialog=new CommentFullDialog(this);
				commentFormDialog.setOnOkBtnClickListener(postClickListener);
				commentFormDialog.setOnCancelListener(onCancelListener);	
				hasPosted=false;
			}
			commentFormDialog.show();
		 	footerView.setVisibility(View.INVISIBLE);
		} else {
			ViewInject.toast("您还没有登录");
			Intent mIntent = new Intent(this, WZLoginActivity.class);
			mIntent.putExtra("login_catalog", Constant.USERLOGIN_TYPE_BBS);
			startActivityForResult(mIntent, 300);
		}
	}

	public interface IBBSWebInterface {
		void ready();

		String getData();

		void test(String str);
	}

	/**
	 * pageCount falls back to 1 when allpage is missing or not a number, and pageIndex is taken
	 * from element 1 of the page array. With 3 pages, page 1 enables only next, page 2 enables
	 * both buttons, and page 3 enables only previous. A single page disables both. Any parse error
	 * lands in the catch below.
	 */
	private StringCallBack callback = new StringCallBack() { 
		@Override
		public void onSuccess(String result) {
			try {
				bbs = JSON.parseObject(result);
				loading.dismiss();
				pageCount = StringUtils.toInt(bbs
						.getString("allpage"), 1);
				pageIndex = StringUtils.toInt(bbs.getJSONArray("page")
						.get(1));
				if (pageCount == 1) {
					preBtn.setEnabled(false);
					nextBtn.setEnabled(false);
				} else if (pageIndex == 1) {
					preBtn.setEnabled(false);
					nextBtn.setEnabled(true);
				} else if (pageIndex > 1 && pageIndex < pageCount) {
					preBtn.setEnabled(true);
					nextBtn.setEnabled(true);
				} else if (pageIndex == pageCount) {
					preBtn.setEnabled(true);
					nextBtn.setEnabled(false);
				}
				// Rendered as current/total, for example 2/5.
				pagnationTxt.setText(new StringBuilder(String
						.valueOf(pageIndex)).append("/").append(pageCount)
						.toString());
				mWebView.scrollTo(0, 0);
				// Runs after bbs is replaced, so anything the script reads through getData() is
				// already the new page.
				mWebView.loadUrl("javascript:loadComplete();");
				// Only the first success flips the ViewSwitcher to the content and stops the dots.
				// Later loads stay on the content view.
				if (!hasLoad) {
					container.showNext();
					hasLoad = true;
					if (loadingTv != null){
						loadingTv.stopJumping();
					}
				}
			} catch (Exception e) { 
				e.printStackTrace();
				loading.dismiss();
				ViewInject.toast("数据加载失败");
			}
		}
		@Override
		public void onFailure(Throwable t, int errNo, String strMsg) {
			loading.dismiss();
			ViewInject.toast("网络太不给力了~~");
		}
	};
	/**
	 * Code 200 sets hasPosted and cancels the dialog, which fires onCancelListener and shows the
	 * footer again. Any other reply shows the result text of the first datas entry.
	 */
	private StringCallBack cmtCallback=new StringCallBack(){
		@Override
		public void onSuccess(String t) {
			JSONObject json=JSON.parseObject(t);
			if (json.containsKey("code")
					&& StringUtils.toInt(json.getString("code"),
							0) == 200) {
				loading.showResult("提交成功");
				hasPosted=true;
				commentFormDialog.cancel();
			} else {
				loading.showResult(json.getJSONArray("datas")
						.getJSONObject(0).getString("result"));
			}
		};
		@Override
		public void onFailure(Throwable t, int errNo, String strMsg) { 
			ViewInject.toast("网络太不给力了~~");
		}
	};
	private final View.OnClickListener postClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v){
       		// Empty text blocks the post, even when images are attached.
       		String cmt_cnt = commentFormDialog.getCommentContent();
    		if (StringUtils.isEmpty(cmt_cnt)) {
    			ViewInject.toast("评论内容不能为空");
    		} else {
    			postData();
    		} 
		}
	};
	private final DialogInterface.OnCancelListener onCancelListener=new DialogInterface.OnCancelListener(){
		@Override
		public void onCancel(DialogInterface dialog) { 
			footerView.setVisibility(View.VISIBLE);
		}
	}; 
	/**
	 * Code 300 is the return from the login screen, and user is re-read whether or not the login
	 * succeeded. Every other code goes to the comment dialog if it exists.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) { 
		if (requestCode == 300) {
			user = appContext.getBBSLoginInfo();
		}
		if (requestCode != 300 && commentFormDialog!=null)
			commentFormDialog.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
		// A swipe whose vertical travel exceeds half of fliper is ignored, so vertical scrolling
		// never turns pages. A leftward swipe longer than fliper loads the next page, and a
		// rightward one loads the previous page, each only within 1..pageCount. Returning false
		// leaves the event to the WebView.
		if (Math.abs(e1.getY() - e2.getY()) > fliper / 2) {
			return false;
		}
		if (e1.getX() - e2.getX() > fliper) {
			// Left slide
			if (pageIndex < pageCount) {
				loading.setLoadText("正在加载下一页...");
				loading.show();
				loadData(tid, pageIndex + 1);
			}
		} else if (e2.getX() - e1.getX() > fliper) {
			// Right slide
			if (pageIndex > 1) {
				loading.setLoadText("正在加载上一页...");
				loading.show();
				loadData(tid, pageIndex - 1);
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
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
		// Any touch on the content closes an open share dialog before the touch reaches gesture
		// detection.
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		return mGestureDetector.onTouchEvent(event);
	}
 
	@Override
	protected void onResume() {  
		super.onResume();
		if (mWebView != null) {
			mWebView.onResume();
		} 
		// Until the first page arrives, each resume rebuilds the dots on the loading text, and
		// onPause stops them.
		if(!hasLoad){ 
			TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
			loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt)
					.build();
		} 
	}

	@Override
	protected void onPause() { 
		super.onPause(); 
		if (mWebView != null) {
			mWebView.onPause();
		} 
		if (!hasLoad) {
			if (loadingTv != null) {
				loadingTv.stopJumping();
			}
		} 
	}
}
