/*
 * Shows a forum thread inside a WebView that loads a bundled local page, and links that page to
 * native features through a JavaScript object named "sytt". The page reads the thread id and login
 * data through this bridge. It sends back share data, the board id, the reply count and reply
 * targets, and bridge calls that change views are posted to a main-thread Handler. Native buttons
 * handle back navigation, sharing, favouriting and a reply dialog whose send callback posts text
 * and images as a multipart request. A custom WebChromeClient handles fullscreen video and file
 * picking, and onActivityResult passes the picked file back to the callback that client stored.
 */
package com.im.zhsy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCommunityDetailInfo;
import com.im.zhsy.model.ApiUidInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.presenter.CommunityDetailPresenter;
import com.im.zhsy.presenter.view.CommunityDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.InputTextMsgAndImageDialog;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.CommonWebView;
import com.im.zhsy.view.GoodView.GoodView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for CommunityDetailPresenter, built in createPresenter. Of the presenter's
 * result callbacks, only onUidSuccess has a body here.
 */
public class CommunityDetailWebViewFragment extends NewBaseFragment<CommunityDetailPresenter> implements CommunityDetailView {

    private RelativeLayout title_layout;
    private ImageView iv_back, iv_share, iv_reply, iv_reply_share;
    private TextView tv_reply,tv_comment;
    private CheckBox cb_collect;
    private CommonWebView webview;
    /** The address of the page shown now: the app's own page, or one a link led to. */
    private volatile String pageUrl = "file:///android_asset/community/index.html";

    /**
     * Board id supplied by the page through setFid. It stays null until the page calls that
     * method, and reply sends whatever it holds at that moment.
     */
    private String fid;
    /**
     * Read from the "action" argument in initView. Its content id serves as the thread id for the
     * bridge, favourites and replies.
     */
    private ActionInfo actionInfo;

    private ShareDialog shareDialog;
    /**
     * Set only by the page through setShareData, so they stay null until then. The share dialog
     * and the favourite record use whatever these hold when they are built.
     */
    private String shareTitle, shareDes, shareUrl, shareImg;

    //回复输入框
    InputTextMsgAndImageDialog inputTextMsgDialog;

    /**
     * Created on the first favourite toggle and reused after that.
     */
    GoodView mGoodView;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_community_web_detail;
    }

    @Override
    protected void initView(View view) {
        // The arguments must carry a Serializable ActionInfo under "action". Every later use of
        // actionInfo calls getContentid on it.
        actionInfo=(ActionInfo) getArguments().getSerializable("action");
        MobclickAgent.onEvent(getActivity(),"click_communitydetail");
        cb_collect= (CheckBox) view.findViewById(R.id.cb_collect);
        cb_collect.setOnClickListener(this);
        title_layout = (RelativeLayout) view.findViewById(R.id.rl_title);

        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        iv_reply = (ImageView) view.findViewById(R.id.iv_reply);
        iv_reply.setOnClickListener(this);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        iv_reply_share = (ImageView) view.findViewById(R.id.iv_reply_share);
        iv_reply_share.setOnClickListener(this);
        tv_comment=(TextView)view.findViewById(R.id.tv_comment);

        webview = (CommonWebView) view.findViewById(R.id.webview);
        // Kept in a field because onActivityResult reads the file callbacks this client stores.
        openFileWebChromeClient = new OpenFileWebChromeClient(getActivity());
        webview.getWebView().setWebChromeClient(openFileWebChromeClient);
        // Exposes JSInterface to page scripts as window.sytt. Only methods marked
        // @JavascriptInterface can be called from the page.
        webview.getWebView().addJavascriptInterface(new JSInterface(), "sytt");
        webview.setOnPageLoadListener(new CommonWebView.OnPageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records each page as it starts, so getUid and getMobile can tell the bundled
                // page from one reached through a link.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //调用js方法拿到页面的html内容
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                // The share icon appears only once a page has finished loading.
                iv_share.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.setIsShowLoading(false);
                // Links without an http scheme, such as "tel:123", go to the system as a VIEW
                // intent. Returning true stops the WebView from loading them, and if no app
                // accepts the intent, the exception is ignored.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    try {
                        startActivity(viewIntent);
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    // A web link containing referer=close, for example one ending
                    // "?referer=close", finishes the host activity instead of navigating. Other
                    // web links return false, so the WebView loads them itself.
                    if (url != null && url.contains("referer=close")) {
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            }
        });
        // Always starts from the bundled page. The page gets the thread id through getTid, not
        // from the address.
        webview.load("file:///android_asset/community/index.html");

        // Built once. onTextSend passes the message, the chosen image paths and the pid given to
        // setHint (null for a plain reply) on to reply.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgAndImageDialog(getActivity(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgAndImageDialog.OnTextSendListener() {

                @Override
                public void onTextSend(String msg, List<String> imageList, String pid) {
                    reply(msg, imageList, pid);
                }
            });
        }

        // Pre-checks the favourite box when this thread is already stored as a favourite under the
        // forum-detail action type.
        if(NewsRecordHelper.isCollect(ActionInfo.论坛详情,actionInfo.getContentid())){
            cb_collect.setChecked(true);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDetailSuccess(ApiCommunityDetailInfo apiCommunityDetailInfo, String msg) {

    }


    @Override
    public void onUidSuccess(ApiUidInfo info, String msg) {
        // Opens the author's profile only when the lookup returns code 200 and a non-empty uid.
        // Any other result shows the server's message.
        if (info != null && info.getCode() == 200 && !StringUtils.isEmpty(info.getUid())) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(info.getUid());
            actionInfo.setActiontype(ActionInfo.个人详情);
            actionInfo.setType("1");
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        } else {
            BaseTools.showToast(info.getRetinfo());
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Carries the post id and author name of the post being answered, from the bridge call to the
     * Handler.
     */
    public class ReplyContent {
        private String pid;
        private String name;

        public ReplyContent(String pid, String name) {
            this.pid = pid;
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Bridge methods run on a WebView thread rather than the main thread. The methods that change
     * widgets therefore post a Message to handler instead of touching views directly.
     */
    class JSInterface {
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public String getTid() {
            // The page uses this to learn which thread to show.
            return actionInfo.getContentid();
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setFid(String fid) {
            // Stores the thread's board id, which reply sends later.
            CommunityDetailWebViewFragment.this.fid = fid;
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void goCommunity(final String fid) {
            Bundle bundle = new Bundle();
            bundle.putString("id", fid);
            // Opens the thread list of the given board.
            SharedFragmentActivity.startFragmentActivity(getContext(), CommunityListFragment.class, bundle);
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setAuthorUid(final String bbsuid) {
            BaseRequest request = new BaseRequest();
            request.setBbsuid(bbsuid);
            // Asks the presenter to map a forum user id to an app uid. The answer arrives in
            // onUidSuccess, which opens that profile.
            mPresenter.getUid(request);
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setReply(String pid, String name) {
            ReplyContent replyContent = new ReplyContent(pid, name);
            Message msg = new Message();
            // what = 2 marks a reply request, and the handler opens the reply dialog for the given
            // post.
            msg.what = 2;
            msg.obj = replyContent;
            handler.sendMessage(msg);
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setShareData(String title, String description, String url, String imageUrl) {
            // These values reach the share dialog only if it has not been built yet, because
            // onClick creates it once with the values present at the first tap.
            shareTitle = title;
            shareDes = description;
            shareUrl = url;
            shareImg = imageUrl;
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setImageList(String[] list, String url) {
            // Copies the array into an ArrayList so it fits in a Bundle. The viewer receives the
            // whole list plus the url passed in.
            ArrayList<String> pictures = new ArrayList<String>();
            for (int i = 0; i < list.length; i++) {
                pictures.add(list[i]);
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putStringArrayList("data", pictures);
            SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public boolean isLogin() {
            return AppInfo.getInstance().isLogin();
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public String getUid() {
            // Returns "0" unless the user is logged in and the current page lies under the bundled
            // asset folder. A page opened by following a web link therefore receives "0", not the
            // user's id.
            if (AppInfo.getInstance().isLogin() && pageUrl.startsWith("file:///android_asset/"))
                return AppInfo.getInstance().getUserInfo().getUid();
            else
                return "0";
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public String getMobile() {
            // Follows the same rule as getUid: the real mobile number goes only to a logged-in
            // user on a bundled page, otherwise "0".
            if (AppInfo.getInstance().isLogin() && pageUrl.startsWith("file:///android_asset/"))
                return AppInfo.getInstance().getUserInfo().getMobile();
            else
                return "0";
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public String getVer() {
            // Appending "" turns the version value into the String the page receives.
            return AppInfo.getInstance().getLocalVersion(getContext()) + "";
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void login() {
            // Starts login with the application context, since this runs off the main thread with
            // no view involved.
            LoginUtil.instance.login(App.getInstance());
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setReplyCount(int num) {
            Message msg = new Message();
            // what = 1 carries the reply count, boxed as an Integer.
            msg.what = 1;
            msg.obj = num;
            handler.sendMessage(msg);
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public String getSource() {
            // Together with isApp, lets the page tell that it runs inside the Android app.
            return "android";
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public boolean isApp() {
            return true;
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment. Message 1 updates the comment count label and message 2 opens the reply dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    int replycount = (int) msg.obj;
                    // For example, a count of 5 shows "5", while 0 or a negative count clears the
                    // label.
                    if (replycount > 0)
                        tv_comment.setText(replycount + "");
                    else
                        tv_comment.setText("");
                } catch (Exception e) {
                }
            } else if (msg.what == 2) {
                // Login is checked when the message is handled. A guest is sent to login instead,
                // and the pending reply target is dropped.
                if (AppInfo.getInstance().isLogin()) {
                    ReplyContent replyContent = (ReplyContent) msg.obj;
                    // Sets the reply target, so the dialog's send callback later receives this
                    // post id.
                    inputTextMsgDialog.setHint(replyContent.getName(), replyContent.getPid());
                    inputTextMsgDialog.show();
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        }
    };


    private OpenFileWebChromeClient openFileWebChromeClient;

    /**
     * Handles two jobs. It overlays fullscreen video on the window's decor view, and it stores the
     * WebView's file callback before opening a system chooser whose result comes back through
     * onActivityResult.
     */
    public class OpenFileWebChromeClient extends WebChromeClient {

        /**
         * The request code onActivityResult checks for.
         */
        public static final int REQUEST_FILE_PICKER = 1;
        public String TAG = "OpenFileWebChromeClient";
        private TextView textView;
        /**
         * The single-Uri callback comes from the openFileChooser overloads. The array callback
         * below comes from onShowFileChooser, and both are cleared after a result.
         */
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;
        private Activity mContext;
        private View customView;
        private FrameLayout fullscreenContainer;
        private CustomViewCallback customViewCallback;
        protected final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        public OpenFileWebChromeClient(Activity context) {
            mContext = context;
        }

        @Override
        public View getVideoLoadingProgressView() {//视频加载时显示的View
            FrameLayout frameLayout = new FrameLayout(CommunityDetailWebViewFragment.this.getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        /**
         * A black backdrop that consumes every touch, so taps do not reach the views beneath the
         * video.
         */
        class FullscreenHolder extends FrameLayout {

            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                return true;
            }
        }

        private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            // When a custom view is already showing, the new one is refused at once by signalling
            // that it was hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            CommunityDetailWebViewFragment.this.getActivity().getWindow().getDecorView();
            // Casts the decor view to FrameLayout so the container can cover the whole window.
            FrameLayout decor = (FrameLayout) CommunityDetailWebViewFragment.this.getActivity().getWindow().getDecorView();
            fullscreenContainer = new FullscreenHolder(mContext);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            customView = view;
            // Hides the status bar while the video is fullscreen.
            setStatusBarVisibility(false);
            customViewCallback = callback;

        }

        private void hideCustomView() {
            // Does nothing if no custom view is showing.
            if (customView == null) {
                return;
            }

            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) CommunityDetailWebViewFragment.this.getActivity().getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            // Tells the WebView the custom view is gone only after the container has been removed
            // and the fields reset.
            customViewCallback.onCustomViewHidden();
        }

        private void setStatusBarVisibility(boolean visible) {
            // FLAG_FULLSCREEN is passed as the mask, so 0 clears that flag and the flag value sets
            // it. Other window flags stay unchanged.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            CommunityDetailWebViewFragment.this.getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            mFilePathCallback = uploadFile;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
            // The result goes to the host activity's onActivityResult, which must forward it to
            // this fragment for the callback to be answered.
            mContext.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            mFilePathCallback = uploadFile;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
            mContext.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mFilePathCallback = uploadFile;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
            mContext.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        /**
         * Ignores fileChooserParams and always asks for video or image content. Returning true
         * tells the WebView the app will answer the callback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
            mFilePathCallbacks = uploadFile;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
            mContext.startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each stored callback is answered once: with the picked Uri when the result is RESULT_OK
        // and carries data, otherwise with null. A null answer reports a cancel to the WebView.
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            try {
                if (openFileWebChromeClient.mFilePathCallback != null) {
                    Uri result = null;
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.getData();
                    }
                    if (result != null) {
                        openFileWebChromeClient.mFilePathCallback.onReceiveValue(result);
                    } else {
                        openFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                    }
                }
                if (openFileWebChromeClient.mFilePathCallbacks != null) {
                    Uri result = null;
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.getData();
                    }
                    if (result != null) {
                        // Only data.getData is read, so the array holds at most one file.
                        openFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{result});
                    } else {
                        openFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                    }
                }
                // Both callbacks are cleared, so a later result cannot reach a callback that was
                // already answered.
                openFileWebChromeClient.mFilePathCallback = null;
                openFileWebChromeClient.mFilePathCallbacks = null;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back first walks the WebView's history, and finishes the activity only when there is
        // nothing to go back to.
        if (view.getId() == R.id.iv_back) {
            if (webview.getWebView().canGoBack()) {
                webview.goBack();
            } else {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.iv_reply_share) {
            // The dialog is built once with the share fields as they are at the first tap. Later
            // setShareData calls do not change it.
            if (shareDialog != null) {
                shareDialog.show();
            } else {
                shareDialog = new ShareDialog(getActivity(), shareTitle, shareDes, shareImg, shareUrl, R.style.dialog_center, actionInfo);
                shareDialog.show();
            }
        } else if (view.getId() == R.id.iv_share) {
            if (shareDialog != null) {
                shareDialog.show();
            } else {
                shareDialog = new ShareDialog(getActivity(), shareTitle, shareDes, shareImg, shareUrl, R.style.dialog_center, actionInfo);
                shareDialog.show();
            }
        } else if (view.getId() == R.id.tv_reply) {
            // A plain reply passes null name and pid, so reply posts to the thread without quoting
            // a post.
            if (AppInfo.getInstance().isLogin()) {
                inputTextMsgDialog.setHint(null, null);
                inputTextMsgDialog.show();
            } else {
                LoginUtil.instance.login(App.getInstance());
            }
        } else if (view.getId() == R.id.cb_collect) {
            MobclickAgent.onEvent(getActivity(),"click_detail_shoucang");
            try {
                // isChecked already shows the new state when the click fires. Checked saves a
                // favourite whose title and thumbnail come from the share data and which keeps
                // actionInfo as JSON. Unchecked deletes the record for this thread.
                if(cb_collect.isChecked()){
                    CollectInfo news = new CollectInfo();
                    news.setTitle(shareTitle);
                    news.setJson(new Gson().toJson(actionInfo));
                    news.setThumb(shareImg);
                    news.setTime(0);
                    news.setTag("论坛");
                    news.setActiontype(ActionInfo.论坛详情);
                    news.setContentid(actionInfo.getContentid());
                    NewsRecordHelper.saveCollect(news);
                    if (mGoodView == null) {
                        mGoodView = new GoodView(getContext());
                    }
                    mGoodView.setTextInfo("收藏成功", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                }else{
                    if (mGoodView == null) {
                        mGoodView = new GoodView(getContext());
                    }
                    NewsRecordHelper.deleteCollect(ActionInfo.论坛详情,actionInfo.getContentid());
                    mGoodView.setTextInfo("取消收藏", Color.parseColor("#f66467"), 12);
                    mGoodView.show(view);
                }
            }catch (Exception e){}

        }

    }

    /**
     * Builds a multipart request from the thread id, the board id reported by the page, and the
     * user's forum id, name and sid. A non-empty pid turns the post into a quoted reply to that
     * post.
     */
    public void reply(String msg, List<String> imageList, String pid) {
        MobclickAgent.onEvent(getActivity(),"click_community_reply");
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setTid(actionInfo.getContentid());
        baseRequest.setFid(fid);
        baseRequest.setAuthorid(AppInfo.getInstance().getUserInfo().getBbsuid());
        baseRequest.setAuthor(AppInfo.getInstance().getUserInfo().getUsername());
        baseRequest.setSid(AppInfo.getInstance().getUserInfo().getBbssid());
        if(!StringUtils.isEmpty(pid)){
            baseRequest.setPid(pid);
            baseRequest.setQuote("1");
        }
        baseRequest.setMessage(msg);
        Map<String, File> imageMap = new HashMap<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!imageList.get(i).startsWith("res://")) {
                File file = new File(imageList.get(i).replace("file://", ""));
                String key;
                // Each file gets a random part name. Math.random() * 9 + 1 falls in [1, 10), so
                // times 10000 gives an int from 10000 to 99999; for example 0.5 gives 55000 and
                // the name "55000android.jpg". The loop draws again while the name is taken, so no
                // file replaces another in the map.
                do {
                    key = (int) ((Math.random() * 9 + 1) * 10000) + "android.jpg";
                } while (imageMap.containsKey(key));
                imageMap.put(key, new File(imageList.get(i).replace("file://", "")));
            }
        }
        // The img flag is "1" when at least one file is attached and "0" otherwise.
        if(imageMap.size()>0){
            baseRequest.setImg("1");
        }else{
            baseRequest.setImg("0");
        }
        baseRequest.setType("reply");
        String strUrl = "https://bbsapi.example/bbsapi/topicpost_imgs.php";
        // Shows a progress dialog, which both callbacks dismiss before showing their toast.
        showDialog("回帖中");
        HttpSender.getInstance(getActivity()).postFile(strUrl, ApiBaseInfo.class, baseRequest, imageMap, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo info) {
                dismissDialog();
                // Code 200 means success. Any other code shows the server's message.
                if (info.getCode() == 200) {
                    BaseTools.showToast("回帖成功");
                } else {
                    BaseTools.showToast(info.getRetinfo());
                }
            }

            @Override
            public void onError(String err) {
                dismissDialog();
                BaseTools.showToast(err);
            }
        });
    }


    @Override
    protected CommunityDetailPresenter createPresenter() {
        return new CommunityDetailPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy. Image-picker events reach the
        // reply dialog only while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses both dialogs so they do not outlive the fragment.
        if (shareDialog != null)
            shareDialog.dismiss();
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListImageItemEvent event) {
        // Only a non-empty list of picked images is passed to the dialog.
        if (event.getList() != null && event.getList().size() > 0)
            inputTextMsgDialog.uploadImage(event.getList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteImageItemEvent event) {
        // Removes the image the event names from the dialog's image list.
        inputTextMsgDialog.deleteImage(event.getItem());
    }
}
