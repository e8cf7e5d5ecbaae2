/*
 * Fills the header of a news detail screen from an ApiNewsInfo. The article body appears in a
 * WebView that loads a bundled HTML page and reaches native code through a JavaScript bridge.
 * Native views show the title, source, read count, leader or author panels, related lists and a
 * bottom ad. Views are bound in onFinishAddView, and then onReceiveData must run to create the
 * WebView and set the apiNewsInfo and showThirdBanner state that setBanner, setActivityInfo,
 * setTypeface and the bridge read later. Links tapped in the page never load in place; they become
 * ActionInfo jumps to news, video or web screens.
 */
package com.im.zhsy.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.SpeakEvent;
import com.im.zhsy.fragment.ActivityRedDetailFragment;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.TextSizeInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ContentTextView;
import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from getLayoutId, and the bound fields become usable only after
 * onFinishAddView.
 */
public class HomeNewsDetailHeadItem extends BaseCustomLayout {
    @BindView(R.id.webview)
    FrameLayout fl_web;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    @BindView(R.id.ld_leader)
    LeaderItem ld_leader;
    @BindView(R.id.rt_news)
    RecommentItem rt_news;
    @BindView(R.id.rt_report)
    ReporterItem rt_report;
    @BindView(R.id.iv_speak)
    ImageView iv_speak;
    @BindView(R.id.nr_news)
    NewsRecommentHeaderItem nr_news;
    @BindView(R.id.ll_envelopes)
    LinearLayout ll_envelopes;
    @BindView(R.id.tv_envelopes_title)
    ContentTextView tv_envelopes_title;
    @BindView(R.id.tv_envelopes_des)
    ContentTextView tv_envelopes_des;
    @BindView(R.id.rl_source)
    RelativeLayout rl_source;
    @BindView(R.id.rl_mediaauthor)
    RelativeLayout rl_mediaauthor;
    @BindView(R.id.iv_mediauser)
    SimpleDraweeView iv_mediauser;
    @BindView(R.id.tv_mediaauthor_username)
    ContentTextView tv_mediaauthor_username;
    @BindView(R.id.tv_mediaauthor_time)
    TextView tv_mediaauthor_time;
    @BindView(R.id.iv_media_speak)
    ImageView iv_media_speak;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    /**
     * This view is created in onReceiveData and placed into fl_web rather than bound, so it stays
     * null until that method runs; setTypeface depends on it.
     */
    WebView webview;
    /**
     * This is kept so the bridge's tupian and the envelope click can read the image list and
     * content id after onReceiveData returns.
     */
    ApiNewsInfo apiNewsInfo;
    private LoadWebListener mWebListener;
    /**
     * Set only when there is no leader and no cached bottom ad; setBanner does nothing while it is
     * false.
     */
    private boolean showThirdBanner;
    /**
     * Each constructor copies the context here; inside onReceiveData the parameter of the same
     * name shadows this field.
     */
    protected Context context;

    public HomeNewsDetailHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsDetailHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsDetailHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void initWebViewSettings() {
        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);// 开启缓存
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能

        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);// 是否使用定位服务
        settings.setAppCacheMaxSize(Long.MAX_VALUE);// 缓存大小

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Must run after binding. The context parameter, not the field, is what this method passes to
     * the bridge and to the recommended-news and reporter panels.
     */
    public void onReceiveData(ApiNewsInfo data, ActionInfo info, Context context, LoadWebListener mWebListener) {
        this.apiNewsInfo = data;
        this.mWebListener = mWebListener;
        // A fresh WebView is created on each call and placed inside the bound frame container.
        webview = new WebView(getContext());
        fl_web.addView(webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes ShowPicRelation to the page script under the name "shiyan", holding the article
        // content passed here; it is registered before loadUrl so it is present when the bundled
        // page loads.
        webview.addJavascriptInterface(new ShowPicRelation(context, data.getContent()), "shiyan");
        webview.getSettings().setBuiltInZoomControls(false);
        // The saved "websize" value (default "16") maps to a text zoom: 16 gives 110%, 18 gives
        // 120%, 20 gives 130% and 22 gives 140%. Any other value keeps the WebView's default zoom.
        String param = (String) SharedPreferencesUtils.getParam("websize", "16");
        if (param.equals("16"))
            webview.getSettings().setTextZoom(110);
        else if (param.equals("18"))
            webview.getSettings().setTextZoom(120);
        else if (param.equals("20"))
            webview.getSettings().setTextZoom(130);
        else if (param.equals("22"))
            webview.getSettings().setTextZoom(140);

        // Only the local page is loaded here; the article body is handed over through the bridge's
        // getContent rather than in the URL.
        webview.loadUrl("file:///android_asset/news_detail.html");
        webview.setWebViewClient(new WebViewClient() {
            // Every branch returns true, so the WebView never follows a link itself. Portal news
            // URLs open a news detail, video-host URLs open a video detail, and anything else
            // opens a web action screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("http://www.portal.example") || url.contains("http://m.portal.example")) {
                    // find() takes the first run of at least six digits anywhere in the URL, so a
                    // path ending in 1234567.html gives id "1234567". If every digit run is
                    // shorter, the URL falls through to the video check and then to the generic
                    // web jump.
                    Pattern pattern = Pattern.compile("([0-9]{6,})");
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.find()) {
                        String id = matcher.group();
                        if (!StringUtils.isEmpty(id)) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setActiontype(ActionInfo.新闻详情);
                            actionInfo.setContentid(id);
                            JumpFragmentUtil.instance.startActivity(HomeNewsDetailHeadItem.this.getContext(), actionInfo);
                            return true;

                        }

                    }
                }
                if (url.contains("http://video.portal.example/")) {
                    Pattern pattern = Pattern.compile("([0-9]{6,})");
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.find()) {
                        String id = matcher.group();
                        if (!StringUtils.isEmpty(id)) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setActiontype(ActionInfo.视频详情);
                            actionInfo.setContentid(id);
                            JumpFragmentUtil.instance.startActivity(HomeNewsDetailHeadItem.this.getContext(), actionInfo);
                            return true;
                        }
                    }
                }
                // This fallback also catches portal and video URLs that have no long digit run.
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl(url);
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(HomeNewsDetailHeadItem.this.getContext(), actionInfo);
                return true;//true表示此事件在此处被处理
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            // Tells the owner the page has loaded; the listener is optional and may be null.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (HomeNewsDetailHeadItem.this.mWebListener != null) {
                    HomeNewsDetailHeadItem.this.mWebListener.onLoadFinished();
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        tv_title.setText(data.getTitle());
        // An empty type or "xsqbm" shows only the source and hides time and count; every other
        // type also shows the creation time.
        if (StringUtils.isEmpty(info.getType()) || info.getType().equals("xsqbm")) {
            tv_source.setText(data.getSource());
            tv_time.setVisibility(GONE);
            tv_count.setVisibility(GONE);
        } else {
            tv_time.setText(data.getCreated_at());
            tv_source.setText(data.getSource());
        }
        // This runs after the type branch, so a positive read count makes tv_count visible again
        // even where that branch hid it; zero or a negative count hides it.
        if (data.getRead() > 0) {
            tv_count.setText(data.getRead() + "次阅读");
            tv_count.setVisibility(VISIBLE);
        } else {
            tv_count.setVisibility(GONE);
        }
        // A leader panel replaces the reporter panel and skips the related, recommended and author
        // blocks; without a leader, each of those shows only when its data is non-null and, for
        // lists, non-empty.
        if (data.getLeader() != null) {
            rt_report.setVisibility(GONE);
            ld_leader.setVisibility(VISIBLE);
            ld_leader.onReceiveData(data.getLeader(), getContext());
        } else {
            if (data.getExtendlist() != null && data.getExtendlist().size() > 0) {
                rt_news.setVisibility(VISIBLE);
                rt_news.onReceiveData(data.getExtendlist(), getContext());
            }
            if (data.getLike() != null && data.getLike().size() > 0) {
                nr_news.setVisibility(VISIBLE);
                nr_news.onReceiveData(data.getLike(), context);
            } else {
                nr_news.setVisibility(GONE);
            }
            if (data.getAuthor() != null) {
                ld_leader.setVisibility(GONE);
                rt_report.setVisibility(VISIBLE);
                rt_report.onReceiveData(data.getAuthor(), context);
            }
        }
        // The bottom ad is the first entry of the cached "dibu" list from AppInfo, keyed by
        // AdAllInfo's simple class name. With no cache or an empty list, the slot is flagged for
        // setBanner to fill.
        if (data.getLeader() == null) {
            AdAllInfo info1 = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
            if (info1 != null && info1.getDibu() != null && info1.getDibu().size() > 0) {
                AdInfo ad = info1.getDibu().get(0);
                NewsBottomItem item = new NewsBottomItem(getContext());
                item.onReceiveData(ad, getContext());
                fl_ad.addView(item);
            } else {
                showThirdBanner = true;
            }
        }

        // Both speak buttons only post a SpeakEvent on the default EventBus; a subscriber
        // elsewhere does the actual work.
        iv_speak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SpeakEvent());
            }
        });
        iv_media_speak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SpeakEvent());
            }
        });
        // A media author replaces the plain source row with an avatar, a nickname, the publish
        // time with the read count, and a follow label chosen by whether followed is 0.
        if (data.getMediaauthor() != null) {
            rl_mediaauthor.setVisibility(VISIBLE);
            rl_source.setVisibility(GONE);
            iv_mediauser.setImageURI(Uri.parse(data.getMediaauthor().getHeadpic()));
            tv_mediaauthor_username.setText(data.getMediaauthor().getNickname());
            // created_at is converted to a number by TimeUtil.TimeToInt and formatted by
            // TimeUtil.getTime, and the read-count suffix is appended after it.
            tv_mediaauthor_time.setText(TimeUtil.getTime(Long.valueOf(TimeUtil.TimeToInt(data.getCreated_at()))));
            tv_mediaauthor_time.append("发布·" + StringUtils.getReadCount(data.getRead()) + "人阅读");
            if (data.getMediaauthor().getFollowed() == 0) {
                tv_friend.setText("关注");
            } else {
                tv_friend.setText("已关注");
            }
            rl_mediaauthor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionInfo actionInfoPerson = new ActionInfo();
                    actionInfoPerson.setActiontype(ActionInfo.个人详情);
                    // The uid is read when the click happens and turned into a string for the
                    // content id.
                    actionInfoPerson.setContentid("" + data.getMediaauthor().getUid());
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfoPerson);
                }
            });

        } else {
            rl_mediaauthor.setVisibility(GONE);
            rl_source.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows a third-party banner in fl_ad only when onReceiveData set showThirdBanner, so this
     * must be called after it. fl_ad is made visible first, and its width at that moment is passed
     * as the ad width.
     */
    public void setBanner(final Activity activity, OSETInformation information, String ad) {
        if (showThirdBanner) {
            fl_ad.setVisibility(VISIBLE);
            information.show(activity, fl_ad.getWidth(), 0, ad, 1, new OSETInformationListener() {
                @Override
                public void onError(String code, String msg) {

                }

                @Override
                public void onItemError(String code, String msg) {

                }

                @Override
                public void loadSuccess(List<View> views) {
                    // Keeps only the first returned view and replaces whatever fl_ad held; a null
                    // list is ignored.
                    if (views != null) {
                        fl_ad.removeAllViews();
                        fl_ad.addView(views.get(0));
                    }
                }

                @Override
                public void onRenderSuess(View view) {
                    // A rendered view also replaces the previous content of the container.
                    fl_ad.removeAllViews();
                    fl_ad.addView(view);
                }

                @Override
                public void onRenderFail(View view) {
                    // Failed, errored and closed ad views are removed, leaving fl_ad visible but
                    // without that view.
                    fl_ad.removeView(view);
                }

                @Override
                public void onClick(View view) {

                }

                @Override
                public void onShow(View view) {
                    // Logs an analytics event through MobclickAgent each time the ad is shown.
                    MobclickAgent.onEvent(context, "click_list_ad_show");
                }

                @Override
                public void onVideoPlayError(View view, String mainErrorCode, String subErrorCode) {
                    fl_ad.removeView(view);
                }

                @Override
                public void onClose(View view) {
                    fl_ad.removeView(view);
                }
            });
        }
    }

    /**
     * The page script calls this bridge object; it is an inner class so tupian can read the outer
     * apiNewsInfo.
     */
    public class ShowPicRelation {

        private Context mContext;
        private ArrayList<String> mUrls = new ArrayList<String>();
        private String content;

        public ShowPicRelation(Context c, String content) {
            this.mContext = c;
            this.content = content;
        }

        /**
         * Opens ImageListFragment in a shared activity with the tapped image url and the article's
         * full image list, read from apiNewsInfo at call time.
         */
        @JavascriptInterface
        public void tupian(String i) {
            Bundle b = new Bundle();
            b.putString("url", i);
            b.putStringArrayList("data", apiNewsInfo.getImagearray());
            SharedFragmentActivity.startFragmentActivity(mContext, ImageListFragment.class, b);
        }

        /**
         * Returns the article content captured in the constructor call made by onReceiveData.
         */
        @JavascriptInterface
        public String getContent() {
            return content;
        }
    }

    /**
     * The owner implements this to learn when the page has finished loading; onPageFinished calls
     * it.
     */
    public interface LoadWebListener {
        void onLoadFinished();
    }


    /**
     * Shows the envelope strip with the activity's title and description. Its click opens
     * ActivityRedDetailFragment with the article's content id as a string, so apiNewsInfo must be
     * set by then.
     */
    public void setActivityInfo(ActivityInfo info) {
        tv_envelopes_title.setText(info.getTitle());
        tv_envelopes_des.setText(info.getDes());
        ll_envelopes.setVisibility(VISIBLE);
        ll_envelopes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("contentid", apiNewsInfo.getContentid() + "");
                SharedFragmentActivity.startFragmentActivity(context, ActivityRedDetailFragment.class, bundle);
            }
        });
    }

    /**
     * Applies the same size-to-zoom mapping as onReceiveData and reloads the page so it renders at
     * the new zoom; webview must exist, so onReceiveData has to run first. An unmatched size keeps
     * the previous zoom but still reloads.
     */
    public void setTypeface(TextSizeInfo textSizeInfo) {
        if (textSizeInfo.getSize().equals("16"))
            webview.getSettings().setTextZoom(110);
        else if (textSizeInfo.getSize().equals("18"))
            webview.getSettings().setTextZoom(120);
        else if (textSizeInfo.getSize().equals("20"))
            webview.getSettings().setTextZoom(130);
        else if (textSizeInfo.getSize().equals("22"))
            webview.getSettings().setTextZoom(140);
        webview.reload();
    }

    @Override
    protected void onFinishAddView() {
        // This view is both the target and the source of child views; every @BindView field is
        // null before this call.
        ButterKnife.bind(this, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_head;
    }
}
