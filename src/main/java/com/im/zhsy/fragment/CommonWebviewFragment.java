/*
 * Shows a web page inside the app and links it to native screens, sharing and file picking.
 * initView reads the ActionInfo from the arguments and loads its URL. It then registers one of two
 * JavaScript bridges by host: JSInterface as "sytt" for most pages, or the fragment itself as
 * "__core" plus an injected script for the host that receives a live token. Every link load passes
 * through an OnPageLoadListener, which hands app schemes to other apps, opens some article and
 * video links as native screens, and keeps pageUrl current for JSInterface's host checks.
 * OpenFileWebChromeClient handles file choosing and fullscreen video; picker results come back
 * through onActivityResult or an ImageEvent. EventBus events, received between onCreate and
 * onDestroy, drive back navigation and reloads.
 */
package com.im.zhsy.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.BackEvent;
import com.im.zhsy.event.ImageEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.ApiLiveInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.GdyInfo;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.presenter.WebviewPresenter;
import com.im.zhsy.presenter.view.WebviewView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.NewShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.CommonWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WebviewView so the presenter reports back through onGetLiveDetailSuccess and onError.
 * Clicks on the back, close and share views all arrive at onClick.
 */
public class CommonWebviewFragment extends NewBaseFragment<WebviewPresenter> implements WebviewView {
    BaseRequest request = new BaseRequest();

    private RelativeLayout title_layout;

    private ImageView iv_close;
    private ImageView iv_share;
    private CommonWebView webview;

    private TextView tv_title;
    private TextView tv_back;

    private OpenFileWebChromeClient openFileWebChromeClient;
    private ActionInfo actionInfo;
    private String cash_uid = "";
    private NewShareDialog shareDialog;

    private String share_title = "";
    private String share_description;
    private Bitmap share_bitmap;
    /**
     * Filled by a successful detail reply. If it is still empty when share is first tapped, it
     * falls back to the "image" argument.
     */
    private String share_image = "";
    private String share_tx;
    /**
     * The address loaded at start, including the appended token for the live host. Its host is
     * what isOwnPage compares the current page against.
     */
    private String url = "";
    /** The address of the page shown now, which a link may have taken off the site this screen opened. */
    private volatile String pageUrl;
    private String share_url;
    /**
     * When non-empty, it is passed into ShareInfo so the share dialog is built with the QR
     * variant.
     */
    private String qr_url = "";
    /**
     * Set only when the cached config marks its activity with isShow == 1. While it stays empty,
     * onResume never reloads.
     */
    private String luckdrawUrl = "";
    /**
     * Substituted for the ${_dgtVerifyRandomStr} placeholder in the script that readStringFromJs
     * loads.
     */
    private final String dgtVerifyRandomStr = "自己定";
    @Override
    protected WebviewPresenter createPresenter() {
        return new WebviewPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only a suburl of exactly "5" triggers a detail fetch; the answer arrives in
        // onGetLiveDetailSuccess.
        if (actionInfo != null && !StringUtils.isEmpty(actionInfo.getSuburl()) && actionInfo.getSuburl().equals("5")) {
            BaseRequest request = new BaseRequest();
            request.setContentid(actionInfo.getContentid());
            mPresenter.getDetail(request);
        }
        // Reports the page view with type "1" and the user's uid. FinishTask later reports the
        // same URL with type "2" and no uid.
        if (actionInfo != null && AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setActiontype("" + ActionInfo.网页);
            request.setUrl(actionInfo.getUrl());
            request.setType("1");
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.ActivityAddPageAmount(request);
        }
    }

    @Override
    public void onGetLiveDetailSuccess(ApiLiveInfo liveInfo, String message) {
        // Any code other than 200 leaves the share fields untouched and adds no card option.
        if (liveInfo.getCode() == 200) {
            share_image = liveInfo.getData().getThumb();

            qr_url = liveInfo.getData().getQr_url();
            // shareInfoList is the options list handed to NewShareDialog, so this adds a
            // share-card entry to that dialog.
            shareInfoList.add(new ShareInfo(R.drawable.icon_share_card, "分享卡片", ShareInfo.分享卡片));
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    protected void initView(View view) {
        // The config comes from AppInfo's cache, keyed by the class's simple name. If it is
        // missing or partly null, luckdrawUrl stays empty.
        ApiConfigInfo configInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        if (configInfo != null && configInfo.getData() != null && configInfo.getData().getActivity() != null && configInfo.getData().getActivity().getIsShow() == 1) {
            luckdrawUrl = configInfo.getData().getActivity().getUrl();
        }

        // actionInfo must be present, because its URL is read below without a null check.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);

        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);



        iv_share.setVisibility(View.VISIBLE);
        tv_back =  (TextView) view.findViewById(R.id.tv_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        webview = (CommonWebView) view.findViewById(R.id.webview);

        String agent = webview.getWebView().getSettings().getUserAgentString();
        url = actionInfo.getUrl();
        // The token is joined with "&", so the URL is expected to already carry a query; for
        // example, "…?id=3" becomes "…?id=3&token=<token>".
        if (url.contains("web.guangdianyun.tv") && AppInfo.getInstance().isLogin()){
            url = actionInfo.getUrl() + "&token=" +AppInfo.getInstance().getLiveToken();
        }
        tv_back.setOnClickListener(this);
        // pageUrl is seeded before the load starts, so isOwnPage has a value even before the first
        // onPageStarted.
        pageUrl = url;
        webview.load(url);
        share_url = url;
        // onReceivedTitle later overwrites this with the title the page reports.
        tv_title.setText(webview.getWebView().getTitle());

        openFileWebChromeClient = new OpenFileWebChromeClient(getActivity());
        webview.getWebView().setWebChromeClient(openFileWebChromeClient);

        jsInterface = new JSInterface();
        // Exactly one bridge is exposed per screen: "sytt" for other hosts, or "__core" backed by
        // _sendMessage for the live host. The live host also gets its own WebViewClient that
        // injects the script.
        if (!url.contains("web.guangdianyun.tv")) {
            webview.getWebView().addJavascriptInterface(jsInterface, "sytt");
        } else {
            webview.getWebView().addJavascriptInterface(this, "__core");
            webview.getWebView().setWebViewClient(new WebViewClient() {
                // Read once, when this client is built in initView, and then re-injected after
                // every page that finishes loading in this WebView.
                private final String jsString = readStringFromJs();

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs the bridge script inside the loaded page. The callback only logs the
                    // result.
                    view.evaluateJavascript(jsString, result -> {
                        Log.d("demoWebView", "注入成功");
                    });
                }
            });
        }

        webview.setOnPageLoadListener(new CommonWebView.OnPageLoadListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.setIsShowLoading(false);
                // Any URL not starting with "http" (which covers https too) is handed to whatever
                // app handles it. A missing handler is swallowed, and returning true keeps the
                // WebView from loading the URL itself.
                if ((!url.startsWith("http")) && (!url.startsWith("https"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // If no installed app resolves this scheme, it is opened as a web page in a new
                // in-app screen. Otherwise the app is launched in a new task. This branch has no
                // return, so the checks below still run.
                if (url != null && url.contains("xktv://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    PackageManager pm = getActivity().getPackageManager();
                    if (intent.resolveActivity(pm) == null) {
                        ActionInfo info = new ActionInfo();
                        info.setActiontype(ActionInfo.网页);
                        info.setUrl(url);
                        JumpFragmentUtil.instance.startActivity(getContext(), info);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                } else if (url != null && url.contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                    // The payment page is reloaded with a Referer of the live host's origin.
                    // Returning true stops the WebView's own load, which would go without that
                    // header.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://web.guangdianyun.tv");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                // These schemes are opened directly by startActivity with no
                // ActivityNotFoundException handling, and return true so the WebView does not load
                // them.
                if (url.startsWith("platformapi/startapp")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }


                // links to news pages open the native news detail
                if (url.contains("http://www.10yan.com") || url.contains("http://m.10yan.com")) {
                    // m.find() takes the first run of six or more digits as the content id. For
                    // example, ".../12/3456789.html" yields "3456789", while a URL with only
                    // five-digit runs fails to match and falls through.
                    String regEx = "([0-9]{6,})";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(url);
                    // On a match, native news detail opens and true is returned; without a match,
                    // the WebView loads the page normally.
                    if (m.find()) {
                        String segmentId = m.group();
                        if (!StringUtils.isEmpty(segmentId)) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setActiontype(ActionInfo.新闻详情);
                            actionInfo.setContentid(segmentId);
                            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                            return true;
                        }
                    }
                }

                // links to video pages open the native video detail
                if (url.contains("http://video.10yan.com/")) {
                    // Uses the same first-run-of-six-digits rule as the news branch, but opens
                    // video detail instead.
                    String regEx = "([0-9]{6,})";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(url);
                    if (m.find()) {
                        String segmentId = m.group();
                        if (!StringUtils.isEmpty(segmentId)) {
                            ActionInfo action = new ActionInfo();
                            action.setActiontype(ActionInfo.视频详情);
                            action.setContentid(segmentId);
                            JumpFragmentUtil.instance.startActivity(getContext(), action);
                            return true;
                        }
                    }
                }
                // false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Called on every page start, including redirects and links to other sites, so
                // JSInterface's host checks see the page actually shown.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }
        });

    }

    /**
     * Reads jsbridge.min.js from assets line by line and joins the lines with no separator. The
     * script must therefore not rely on line breaks.
     */
    private String readStringFromJs() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("jsbridge.min.js")));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            return stringBuilder.toString().replace("${_dgtVerifyRandomStr}", dgtVerifyRandomStr);
        } catch (Exception e) {
            // Any read failure yields an empty script, so the injection in onPageFinished then
            // runs nothing.
            return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        Uri resultUri = Uri.fromFile(new File(event.getData().getThumbPath().replace("file://", "")));
        if (resultUri != null) {
            openFileWebChromeClient.mFilePathCallback.onReceiveValue(resultUri);
        } else {
            openFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the three subscribers below receive
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackEvent event) {
        // With no history, a back event closes the activity.
        if (webview.getWebView().canGoBack()) {
            WebBackForwardList mWebBackForwardList = webview.getWebView().copyBackForwardList();
            String furl = mWebBackForwardList.getCurrentItem().getUrl();
            // On the live host, back skips over payment and scheme steps so it doesn't land on
            // them again.
            if (furl.startsWith("https://web.guangdianyun.tv")) {
                // Walks backward from the entry before the current one. For example, with the
                // current index at 4 and entry 2 the first usable one, goBackOrForward(2 - 4)
                // steps back two pages.
                for (int i = mWebBackForwardList.getCurrentIndex() - 1; i >= 0; i--) {
                    String url = mWebBackForwardList.getItemAtIndex(i).getUrl();
                    // An entry is usable if it is non-empty, is not a payment or weixin step, and
                    // is not the same URL as the current page.
                    if (!url.isEmpty() && !url.startsWith("weixin://") && !url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb") && !url.startsWith("https://web.guangdianyun.tv/pay/wxh5pay") && !url.equals(furl)) {
                        webview.getWebView().goBackOrForward(i - mWebBackForwardList.getCurrentIndex());
                        return;
                    }
                }
                // With no usable earlier entry, the screen closes instead of stepping back into a
                // payment page.
                getActivity().finish();
                return;
            }
            webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the current URL contains the configured activity URL, so that page is
        // refreshed each time the screen returns to the foreground.
        if (!StringUtils.isEmpty(luckdrawUrl) && !StringUtils.isEmpty(webview.getWebView().getUrl()) && webview.getWebView().getUrl().contains(luckdrawUrl)) {
            webview.getWebView().reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        // Reloads on any UserEvent, so the page can query isLogin and getUid again.
        webview.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Serves both chooser styles. Whichever callback is pending gets the picked Uri, or null
        // on cancel, failure or missing data.
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            try {
                if (openFileWebChromeClient.mFilePathCallback != null) {
                    // A null is still delivered, so the page's chooser is not left waiting.
                    Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                    if (result != null) {
                        openFileWebChromeClient.mFilePathCallback.onReceiveValue(result);
                    } else {
                        openFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                    }
                }
                if (openFileWebChromeClient.mFilePathCallbacks != null) {
                    Uri resultUri = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                    if (resultUri != null) {
                        // The array-style callback from onShowFileChooser expects the single pick
                        // wrapped in a one-element array.
                        openFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{resultUri});
                    } else {
                        openFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                    }
                }
                // Both callbacks are cleared after delivery, so the next chooser request starts
                // with none pending.
                openFileWebChromeClient.mFilePathCallback = null;
                openFileWebChromeClient.mFilePathCallbacks = null;
            } catch (Exception e) {

            }
        }
    }


    /**
     * Handles page titles, fullscreen video and file choosing for the WebView. It keeps the
     * pending chooser callbacks that onActivityResult and the ImageEvent subscriber fill in.
     */
    public class OpenFileWebChromeClient extends WebChromeClient {
        public String TAG = "OpenFileWebChromeClient";
        public static final int REQUEST_FILE_PICKER = 1;
        /**
         * Single-Uri callback set by the openFileChooser overloads.
         */
        public ValueCallback<Uri> mFilePathCallback;
        /**
         * Array callback set by onShowFileChooser.
         */
        public ValueCallback<Uri[]> mFilePathCallbacks;
        //全屏时视频加载view
        private View customView;
        private FrameLayout fullscreenContainer;
        private CustomViewCallback customViewCallback;
        private Activity mContext;
        private TextView textView;

        public OpenFileWebChromeClient(Activity context) {
            mContext = context;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Returns an empty full-size frame, so nothing is drawn over the video while it loads.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each new title refreshes the share title, description, URL and icon, and the title
            // bar.
            share_title = view.getTitle();
            share_description = view.getTitle();
            share_url = view.getUrl();
            share_bitmap = view.getFavicon();
            tv_title.setText(share_title);
        }

@Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        //将View添加到DecorView中
        private void showCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is shown at a time; a second request is dismissed at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            getActivity().getWindow().getDecorView();
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            fullscreenContainer = new FullscreenHolder(mContext);
            // The video view goes into a black FullscreenHolder, which is then added over
            // everything in the window's decor view.
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

            customView = view;
            // Hides the status bar while the video fills the screen; hideCustomView restores it.
            setStatusBarVisibility(false);
            customViewCallback = callback;
        }


        //移除DecorView中添加的View
        private void hideCustomView() {
            // Does nothing if no custom view is showing, so a repeated hide call has no effect.
            if (customView == null) {
                return;
            }
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            // Tells the WebView the fullscreen view is gone, after it has been removed from the
            // decor view.
            customViewCallback.onCustomViewHidden();
        }

        private void setStatusBarVisibility(boolean visible) {
            // setFlags uses FLAG_FULLSCREEN as the mask, so visible clears the flag and hidden
            // sets it, leaving other window flags unchanged.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /** Opens the system chooser for a picture or a video. */
        private void chooseImageOrVideo() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
            mContext.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);
        }

        //选择照片/视频监听
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // Stores the single-Uri callback and opens the combined picture/video chooser.
            mFilePathCallback = valueCallback;
            chooseImageOrVideo();
        }

        //js上传文件
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mFilePathCallback = valueCallback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (acceptType.equals("image/*")){
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent , REQUEST_FILE_PICKER);
                } else if (acceptType.equals("video/*")){
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                    startActivityForResult(intent , REQUEST_FILE_PICKER);
                } else {
                    chooseImageOrVideo();
                }
            } else {
                chooseImageOrVideo();
            }

        }


        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Ignores the capture hint and delegates to the two-argument form.
            openFileChooser(valueCallback, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
            // Stores the array callback; onActivityResult delivers to it and then clears it.
            mFilePathCallbacks = filePathCallbacks;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] acceptType = fileChooserParams.getAcceptTypes();

                // Only a single accept type picks a specific picker. Zero or several types fall
                // through to the combined chooser.
                if(acceptType.length == 1) {
                    if (acceptType[0].equals("image/*")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_FILE_PICKER);
                    } else if (acceptType[0].equals("video/*")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                        startActivityForResult(intent, REQUEST_FILE_PICKER);
                    } else {
                        chooseImageOrVideo();
                    }
                } else {
                    chooseImageOrVideo();
                }
            } else {
                chooseImageOrVideo();
            }
            // Returning true means this client has taken the callback, which onActivityResult must
            // later answer.
            return true;
        }

        /**
         * One shared full-size layout params object is used both for the video view in its holder
         * and for the holder in the decor view.
         */
        protected final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //全屏容器界面
        class FullscreenHolder extends FrameLayout {
            /**
             * A black full-size container that holds the fullscreen video.
             */
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                // Consumes every touch, so touches don't reach the views beneath the fullscreen
                // video.
                return true;
            }
        }


    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View v) {
        // Back steps through the WebView's history first, and closes the activity only when there
        // is none.
        if (v.getId() == R.id.tv_back) {
            if (webview.getWebView().canGoBack()) {
                webview.goBack();
            } else {
                getActivity().finish();
            }
        }
        // The view ids differ, so after the back check at most one of these branches matches.
        if (v.getId() == R.id.iv_close) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_share) {
            try {
                // The dialog is built on the first tap and reused afterwards, so later taps show
                // the title and URL captured at that first tap.
                if (shareDialog != null) {
                    shareDialog.show();
                } else {
                    if (StringUtils.isEmpty(share_image)) {
                        share_image = getArguments().getString("image");
                    }
                    // The constructor depends on qr_url: an empty value gives a dialog without the
                    // QR address.
                    if (StringUtils.isEmpty(qr_url)) {
                        shareDialog = new NewShareDialog(getActivity(), new ShareInfo(tv_title.getText().toString(), "", share_image, webview.getWebView().getUrl()), shareInfoList, R.style.dialog_center, actionInfo);
                    } else {
                        shareDialog = new NewShareDialog(getActivity(), new ShareInfo(tv_title.getText().toString(), "", share_image, webview.getWebView().getUrl(), qr_url), shareInfoList, R.style.dialog_center, actionInfo);
                    }
                    shareDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Share options passed to NewShareDialog; onGetLiveDetailSuccess appends the share-card entry.
     */
    List<ShareInfo> shareInfoList = new ArrayList<>();

    /**
     * Methods exposed to page scripts as "sytt". They run on the WebView's JavaScript bridge
     * thread, which is why pageUrl is volatile.
     */
    private final class JSInterface {

        /** True while the page shown is on the site this screen opened: only its pages get the user's data and open screens. */
        private boolean isOwnPage() {
            return TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost());
        }

        @JavascriptInterface
        public boolean isLogin() {
            // Not host-checked: any page can learn whether a user is logged in.
            return AppInfo.getInstance().isLogin();
        }

        @JavascriptInterface
        public String getUid() {
            // Returns "0" when logged out or when the page is on another host.
            if (AppInfo.getInstance().isLogin() && isOwnPage())
                return AppInfo.getInstance().getUserInfo().getUid();
            else
                return "0";
        }

        @JavascriptInterface
        public String getMobile() {
            // Returns "0" in the same cases as getUid.
            if (AppInfo.getInstance().isLogin() && isOwnPage())
                return AppInfo.getInstance().getUserInfo().getMobile();
            else
                return "0";
        }

        @JavascriptInterface
        public String getVer() {
            // Returns the local version number as a decimal string.
            int ver = AppInfo.getInstance().getLocalVersion(getActivity());
            return ver + "";
        }

        @JavascriptInterface
        public void login() {
            LoginUtil.instance.login(getContext());
        }

        @JavascriptInterface
        public void gotoMineMoney(String arg) {
            // The argument is unused. Logged-out users are sent to login instead of the money
            // screen.
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(), MineMoneyFragment.class, null);
            } else
                LoginUtil.instance.login(getContext());
        }

        @JavascriptInterface
        public void goToActivity(String actionJson) {
            // Ignored unless the page is on the opening host. Otherwise the JSON is parsed into an
            // ActionInfo and routed like any in-app jump.
            if (!isOwnPage()) {
                return;
            }
            Gson gson = new Gson();
            ActionInfo actionInfo = gson.fromJson(actionJson, ActionInfo.class);
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        }

        @JavascriptInterface
        public void FinishTask() {
            // Reports task completion for the opening URL with type "2" and no uid.
            BaseRequest request = new BaseRequest();
            request.setActiontype("" + ActionInfo.网页);
            request.setUrl(actionInfo.getUrl());
            request.setType("2");
            mPresenter.ActivityAddPageAmount(request);
        }

        @JavascriptInterface
        public String getSource() {
            return "android";
        }

        @JavascriptInterface
        public boolean isApp() {
            return true;
        }


    }

    /**
     * Entry point for the injected script on the live host, exposed as "__core". It answers every
     * message with an onLimitedMode event for the same callbackId, and opens login when the text
     * mentions it.
     */
    @JavascriptInterface
    public void _sendMessage(String str) {
        Log.d("demoWebView", str);

        Gson gson = new Gson();
        GdyInfo GdyInfo = gson.fromJson(str, GdyInfo.class);
        // gson.toJson writes the callbackId as a JSON value: a string id such as abc becomes "abc"
        // with quotes, and a number stays bare.
        String jsonMessage = "{" +
                "\"msgType\":\"event\"," +
                "\"callbackId\":" + gson.toJson(GdyInfo.getJsonmessage().getCallbackId()) + "," +
                "\"eventName\":\"onLimitedMode\"," +
                "\"params\":{" +
                "\"errCode\":0," +
                "\"errMsg\":\"\"" +
                "}" +
                "}";
        // Bridge calls arrive off the UI thread, so the reply is posted to the WebView's thread.
        // Its UTF-8 JSON is Base64-encoded with NO_WRAP so it fits inside a single-line JavaScript
        // string.
        webview.getWebView().post(() -> webview.getWebView().evaluateJavascript("window.JSBridge.handleMessage({" +
                "jsonMessage:\"" + Base64.encodeToString(jsonMessage.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"," +
                "shaKey:\"YOUR_SHA_KEY\"})", result -> {
            Log.d("demoWebView", "注入成功");
        }));
        // The check is a plain substring test on the raw message text. Login is opened through the
        // handler so it runs on the handler's looper thread.
        if (str.contains("login")) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = str;
            handler.sendMessage(msg);
        }

    }

    /**
     * Built with the looper of the thread that constructs the fragment, and used to move work off
     * the bridge thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // what 1 refreshes the share fields and title from the WebView; what 2 opens login.
            if (msg.what == 1) {
                share_title = webview.getWebView().getTitle();
                share_description = webview.getWebView().getTitle();
                share_url = webview.getWebView().getUrl();
                tv_title.setText(share_title);
            } else if (msg.what == 2) {
                LoginUtil.instance.login(getContext());
            }

        }

    };

    JSInterface jsInterface;
}
