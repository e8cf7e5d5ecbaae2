/*
 * Renders the header of a news detail page: the article body goes into a WebView, while title,
 * source, time, read count and an optional envelope block sit in ordinary views bound by
 * ButterKnife. onReceiveData does most of the work. It registers a JavaScript bridge that holds
 * the article HTML, applies the saved text size and loads a small wrapper page whose script pulls
 * the body through that bridge. It also routes every link tap to app screens through
 * JumpFragmentUtil. setTypeface and setActivityInfo adjust the same views later, so the views must
 * be bound in onFinishAddView before any of these calls.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.SpeakEvent;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.TextSizeInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 类：新闻详情 网页内容
 */

public class HomeNewsVillageDetailHeadItem extends BaseCustomLayout {
    /**
     * Kept so the bridge's image handler can read the image list of the news item filled in last.
     */
    ApiNewsInfo apiNewsInfo;
    protected Context context;

    @BindView(R.id.webview)
    WebView webview;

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
    @BindView(R.id.tv_comment)
    TextView tv_comment;


    public HomeNewsVillageDetailHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsVillageDetailHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsVillageDetailHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Fills the whole header from one news item. actionInfo only decides whether the time is
     * shown, and loadWebListener may be null, in which case no callback is made. Each call builds
     * a new bridge object holding this item's content under the same name, and the page load that
     * follows then shows this article.
     */
    public void onReceiveData(ApiNewsInfo item, ActionInfo actionInfo, Context context,LoadWebListener loadWebListener) {
        this.apiNewsInfo = item;
        // The comment label is hidden on every fill; nothing in this class shows it again.
        tv_comment.setVisibility(View.GONE);
        this.mWebListener=loadWebListener;
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The wrapper page below reads the article through this object under the name shiyan, so
        // the name here and the one in the script must match. JavaScript has to be on for that
        // script to run at all.
        webview.addJavascriptInterface(new ShowPicRelation(context, item.getContent()), "shiyan");
        webview.getSettings().setBuiltInZoomControls(true);
        // Maps the stored size preference to a WebView text zoom percentage: 16 gives 110, 18
        // gives 120, 20 gives 130, 22 gives 140. With no stored value the default 16 applies, so a
        // fresh install reads at 110 percent. Any other stored value leaves the zoom at its
        // current setting.
        String size = (String) SharedPreferencesUtils.getParam("websize", "16");
        if (size.equals("16")) {
            webview.getSettings().setTextZoom(110);
        } else if (size.equals("18")) {
            webview.getSettings().setTextZoom(120);
        } else if (size.equals("20")) {
            webview.getSettings().setTextZoom(130);
        } else if (size.equals("22")) {
            webview.getSettings().setTextZoom(140);
        }

        // The page body is only an empty div. The inline script fills it with the HTML returned by
        // getContent when the page runs, so the article markup is never embedded in this string.
        String html = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n " +
                "</style>\n" +
                "<div id='content'></div>"+
                "</body>" +
                "<script>document.getElementById(\"content\").innerHTML=window.shiyan.getContent();" +
                "</script>" +
                "</html>";
        // The content id, turned into a string, serves as the base URL, so relative links inside
        // the article resolve against it.
        webview.loadDataWithBaseURL(item.getContentid() + "", html, "text/html", "UTF-8", null);
        // The listener is told right after the load is requested, not from onPageFinished below,
        // which is empty.
        if(mWebListener!=null){
            mWebListener.onLoadFinished();
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to the portal's web or mobile site open as native news screens when they
                // carry an id. The first run of six or more digits is taken, so a URL ending in
                // /article/1234567.html opens news 1234567. A matching URL without such a run
                // falls through to the web page case at the end.
                if(url.contains("http://www.news-portal.example")||url.contains("http://m.news-portal.example")){
                    Pattern p = Pattern.compile("([0-9]{6,})");
                    Matcher matcher = p.matcher(url);
                    if (matcher.find()) {
                        String news_id = matcher.group();
                        if (!StringUtils.isEmpty(news_id)) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setActiontype(ActionInfo.新闻详情);
                            actionInfo.setContentid(news_id);
                            JumpFragmentUtil.instance.startActivity(HomeNewsVillageDetailHeadItem.this.getContext(), actionInfo);
                            return true;
                        }
                    }
                }

                // Same digit rule for the video host, but the id opens the video detail screen
                // instead.
                if (url.contains("http://video.news-portal.example/")) {
                    Pattern p = Pattern.compile("([0-9]{6,})");
                    Matcher matcher = p.matcher(url);
                    if (matcher.find()) {
                        String news_id = matcher.group();
                        if (!StringUtils.isEmpty(news_id)) {
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setActiontype(ActionInfo.视频详情);
                            actionInfo.setContentid(news_id);
                            JumpFragmentUtil.instance.startActivity(HomeNewsVillageDetailHeadItem.this.getContext(), actionInfo);
                            return true;
                        }
                    }
                }
                // Any other link opens in the in-app web page screen. Every branch returns true,
                // so the WebView itself never navigates away from the article.
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl(url);
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(HomeNewsVillageDetailHeadItem.this.getContext(), actionInfo);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });


        // With an empty type or type xsqbm, time and read count are hidden; otherwise the creation
        // time is shown. The source is set in both cases.
        tv_title.setText(item.getTitle());
        if (StringUtils.isEmpty(actionInfo.getType()) || actionInfo.getType().equals("xsqbm")) {
            tv_source.setText(item.getSource());
            tv_time.setVisibility(View.GONE);
            tv_count.setVisibility(View.GONE);
        } else {
            tv_time.setText(item.getCreated_at());
            tv_source.setText(item.getSource());
        }
        // Runs after the branch above and decides read-count visibility on its own. A read count
        // of 35 shows as 35次阅读 even when the branch hid the label, and zero or less hides it.
        if (item.getRead() > 0) {
            tv_count.setText(item.getRead() + "次阅读");
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
        // The speak icon only posts a SpeakEvent on the default EventBus; playback is left to its
        // subscribers.
        iv_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到语音播放
                EventBus.getDefault().post(new SpeakEvent());

            }
        });
    }

    /**
     * Shows the envelope block with the activity's title and description; nothing here hides it
     * again.
     */
    public void setActivityInfo(ActivityInfo activityInfo) {
        tv_envelopes_title.setText(activityInfo.getTitle());
        tv_envelopes_des.setText(activityInfo.getDes());
        ll_envelopes.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishAddView() {
        ButterKnife.bind(this,this);
    }
    /**
     * Applies the same size-to-zoom mapping as onReceiveData, for example 22 gives 140. It then
     * reloads, so the wrapper script runs again and pulls the content from the bridge anew. Sizes
     * outside the four values keep the current zoom but still reload.
     */
    public void setTypeface(TextSizeInfo textSizeInfo) {
        if (textSizeInfo.getSize().equals("16")) {
            webview.getSettings().setTextZoom(110);
        } else if (textSizeInfo.getSize().equals("18")) {
            webview.getSettings().setTextZoom(120);
        } else if (textSizeInfo.getSize().equals("20")) {
            webview.getSettings().setTextZoom(130);
        } else if (textSizeInfo.getSize().equals("22")) {
            webview.getSettings().setTextZoom(140);
        }
        webview.reload();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_head;
    }

    /**
     * Bridge object exposed to the page script. Its content is fixed at construction, so it always
     * returns the article of the item it was created for.
     */
    public class ShowPicRelation {
        private Context mContext;
        private ArrayList<String> mUrls = new ArrayList<>();
        private String content;

        public ShowPicRelation(Context context, String content) {
            this.mContext = context;
            this.content = content;
        }

        /**
         * Callable from page script with an image URL. Opens the image list screen, passing that
         * URL under key url and, under key data, the image array of the item stored by
         * onReceiveData.
         */
        @JavascriptInterface
        public void tupian(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putStringArrayList("data", apiNewsInfo.getImagearray());
            SharedFragmentActivity.startFragmentActivity(mContext, ImageListFragment.class, bundle);

        }

        /**
         * Called by the wrapper page's script; the returned HTML is assigned to the innerHTML of
         * the content div.
         */
        @JavascriptInterface
        public String getContent() {
            return content;
        }
    }
  /**
   * Replaced on each onReceiveData and may be null, which the call site checks.
   */
  private  LoadWebListener mWebListener;
     public interface LoadWebListener{
        void onLoadFinished();
     }
}
