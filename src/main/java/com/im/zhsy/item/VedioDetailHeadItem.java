/*
 * Builds the header of a video detail screen. It plays the video, renders the article body in a
 * WebView, and shows the title, time, source, read count, a related-news list and a bottom ad.
 * ButterKnife binds the views in onFinishAddView, which also configures the player and posts a
 * VedioReadEvent when playback starts; onReceiveData must come after that. The body is not written
 * into the page: a small page is loaded whose script fetches the content from the ShowPicRelation
 * bridge, registered as "shiyan". Taps on links in the body are routed to the app's own web
 * screen.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.VedioReadEvent;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.jzvd.VideoStateListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VedioDetailHeadItem extends BaseCustomLayout {

    protected Context context;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.player)
    MyJZVideoPlayerStandard player;
    @BindView(R.id.nr_news)
    NewsRecommentHeaderItem nr_news;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;

    private Jzvd.JZAutoFullscreenListener mSensorEventListener;

    /**
     * Set by onReceiveData and read later by the bridge's tupian method for the image array.
     */
    ApiNewsInfo apiNewsInfo;
    public VedioDetailHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public VedioDetailHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VedioDetailHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void onReceiveData(ApiNewsInfo apiNewsInfo, final Context context) {
        this.apiNewsInfo = apiNewsInfo;
        webview.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before the page loads, so the inline script can call
        // window.shiyan.getContent() as soon as it runs.
        webview.addJavascriptInterface(new ShowPicRelation(context, apiNewsInfo.getContent()), "shiyan");//添加js监听 这样html就能调用客户端
        webview.getSettings().setBuiltInZoomControls(true);
        // The stored font size maps to text zoom: "16"→100, "18"→120, "20"→140, "22"→160. Any
        // other stored value leaves the WebView's zoom unchanged.
        String size = (String) SharedPreferencesUtils.getParam("websize", "16");
        if (size.equals("16")) {
            webview.getSettings().setTextZoom(100);
        } else if (size.equals("18")) {
            webview.getSettings().setTextZoom(120);
        } else if (size.equals("20")) {
            webview.getSettings().setTextZoom(140);
        } else if (size.equals("22")) {
            webview.getSettings().setTextZoom(160);
        }
        // The page holds only an empty content div and a script that fills it from the bridge, so
        // the article HTML is never concatenated into this string.
        String data = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                " </style>\n" +
                "<div id='content'></div></body><script>document.getElementById(\"content\").innerHTML=window.shiyan.getContent();</script></html>";


        // The content id, converted to a string, serves as the base URL for the loaded page.
        webview.loadDataWithBaseURL(apiNewsInfo.getContentid() + "", data, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {//设置自己处理点击事件逻辑
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl(url);
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        tv_title.setText(apiNewsInfo.getTitle());
        tv_time.setText(apiNewsInfo.getCreated_at());
        tv_source.setText(apiNewsInfo.getSource());
        // The count is shown only above zero; for example, 35 shows "35次阅读". Zero or less hides
        // the view.
        if(apiNewsInfo.getRead()>0) {
            tv_count.setText(apiNewsInfo.getRead() + "次阅读");
            tv_count.setVisibility(View.VISIBLE);
        }else
        {
            tv_count.setVisibility(View.GONE);
        }
        // A null or empty related list hides the section; otherwise the list is passed on for
        // display.
        if(apiNewsInfo.getLike()!=null&&apiNewsInfo.getLike().size()>0) {
            nr_news.setVisibility(View.VISIBLE);
            nr_news.onReceiveData(apiNewsInfo.getLike(),context);
        }else
        {
            nr_news.setVisibility(View.GONE);
        }
        // Playback starts as soon as data is bound, in the normal (non-fullscreen) window mode.
        player.setUp(apiNewsInfo.getMediaurl(), apiNewsInfo.getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
        player.startVideo();
        // The first cached bottom ad from AdAllInfo is bound into a new NewsBottomItem and added
        // to fl_ad.
        AdAllInfo adAllInfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
        if (adAllInfo != null && adAllInfo.getDibu() != null && adAllInfo.getDibu().size() > 0) {
            AdInfo adInfo = adAllInfo.getDibu().get(0);
            NewsBottomItem adInfoItem = new NewsBottomItem(getContext());
            adInfoItem.onReceiveData(adInfo, getContext());
            fl_ad.addView(adInfoItem);
        } else {
            AdHubInfo adHubInfo = (AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());
            if (adHubInfo != null) {
                adHubInfo.getDibu();
            }
        }
    }

    public class ShowPicRelation {
        private ArrayList<String> mUrls = new ArrayList<String>();
        private Context mContext;
        private String content;

        public ShowPicRelation(Context c, String content) {
            mContext = c;
            this.content = content;
        }

        @JavascriptInterface
        public void tupian(String url) {
            Bundle b = new Bundle();
            b.putString("url", url);
            b.putStringArrayList("data", apiNewsInfo.getImagearray());
            SharedFragmentActivity.startFragmentActivity(mContext, ImageListFragment.class, b);
        }

        /**
         * ShowPicRelation是获取传递的data 在html源码里面获取此String
         */
        @JavascriptInterface
        public String getContent() {
            // Called by the page's inline script to fill the content div.
            return this.content;
        }
    }

    @Override
    protected void onFinishAddView() {
        // Fills every @BindView field. The player setup below and all of onReceiveData depend on
        // this running first.
        ButterKnife.bind(this, this);
        // Sets visibility of eight player control groups and hides the title text.
        player.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        player.titleTextView.setVisibility(View.GONE);
        player.setVideoStateListener(new VideoStateListener() {
            @Override
            public void onStateNormal() {
            }

            @Override
            public void onPreparing() {
            }

            @Override
            public void onPlaying() {
            }

            // Each playback start posts a VedioReadEvent carrying the player's duration.
            @Override
            public void onStart() {
                // 新闻阅读
                EventBus.getDefault().post(new VedioReadEvent(player.getDuration()));
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onTouch() {
            }

            @Override
            public void onProgressChanged(int duration) {

            }

            @Override
            public void onStartDismissControlViewTimer() {

            }

            @Override
            public void onStartClick() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vedio_detail_head;
    }
}
