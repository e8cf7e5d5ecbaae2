/*
 * Fills the header of a forum thread detail from the first entry of getForum(). That post's HTML
 * message is wrapped in a minimal page and loaded into a WebView; when the page finishes, a script
 * reports its images to the ShowPicRelation bridge registered as "shiyan", and an optional
 * listener is then notified. Text views show the subject, source, read and reply counts, author,
 * time and floor. Tapping the source opens CommunityListFragment for the forum id, and tapping the
 * avatar posts a CommunityUserEvent. setBanner is separate from this and fills fl_ad with an OSET
 * information ad.
 */
package com.im.zhsy.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.ShowPicRelation;
import com.im.zhsy.event.CommunityUserEvent;
import com.im.zhsy.fragment.CommunityListFragment;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.ApiCommunityDetailInfo;
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ContentTextView;
import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityDetailHeadItem extends BaseCustomLayout {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_name)
    ContentTextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    ApiCommunityDetailInfo apiCommunityDetailInfo;
    protected Context context;

    public CommunityDetailHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public CommunityDetailHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommunityDetailHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * getForum() must hold at least one entry; every get(0) here throws on an empty list.
     */
    public void onReceiveData(final ApiCommunityDetailInfo data) {
        apiCommunityDetailInfo = data;
        // JavaScript must be on for the bridge and for the script addJs runs after loading.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ShowPicRelation(context), "shiyan");
        // The Content-Security-Policy meta tag blocks scripts and plugin objects inside the post
        // HTML itself.
        String head = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "<meta http-equiv=\"Content-Security-Policy\" content=\"script-src 'none'; object-src 'none'\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                " </style>";
        String end = "</body></html>";
        // The message is inserted as raw HTML between the fixed head and closing tags.
        String body = head + data.getForum().get(0).getMessage() + end;
        // Text in the WebView is scaled to 110 percent.
        webview.getSettings().setTextZoom(110);
        webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        // onPageFinished runs addJs first, so the image bridge is wired before the listener hears
        // that loading finished.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                addJs(view);
                // The listener is optional; when it is null the finish is simply not reported.
                if (mWebListener != null) {
                    mWebListener.onLoadFinished();
                }
            }
        });
        tv_title.setText(data.getForum().get(0).getSubject());
        tv_source.setText(data.getFname());
        // Views and replies are joined to fixed suffix labels without any formatting.
        tv_read.setText(data.getViews() + "次阅读");
        tv_reply.setText(data.getReplies() + "评论");
        iv_user.setImageURI(Uri.parse(data.getForum().get(0).getAvatar()));
        tv_name.setText(data.getForum().get(0).getAuthor());
        tv_time.setText(TimeUtil.TimeToData(data.getForum().get(0).getCreatime()));
        tv_author.setText(data.getForum().get(0).getFloor());
        tv_source.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getFid());
                // The forum id is passed as the "id" bundle argument of CommunityListFragment.
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityListFragment.class, bundle);
            }
        });
        iv_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts the author id on the default EventBus; what happens next is left to
                // the subscribers.
                EventBus.getDefault().post(new CommunityUserEvent(data.getForum().get(0).getAuthorid()));
            }
        });
        AdHubInfo adHubInfo = (AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());
        if (adHubInfo != null) {
            adHubInfo.getBbsdetail();
        }

    }

    /**
     * fl_ad is made visible before the request. If this is called before layout, fl_ad.getWidth()
     * returns 0.
     */
    public void setBanner(Activity activity, OSETInformation banner, String adId) {
        fl_ad.setVisibility(VISIBLE);
        banner.show(activity, fl_ad.getWidth(), 0, adId, 1, new OSETInformationListener() {
            @Override
            public void onClick(View nativeView) {

            }

            @Override
            public void onShow(View nativeView) {
                // Records an analytics event each time the ad is shown.
                MobclickAgent.onEvent(context, "click_list_ad_show");
            }

            @Override
            public void onClose(View nativeView) {
                // Close, render failure and video error each remove only the view that the
                // callback passed in.
                fl_ad.removeView(nativeView);
            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void loadSuccess(List<View> nativeViewList) {
                // A non-null list must have at least one element; loadSuccess shows the first view
                // and replaces anything already in fl_ad.
                if (nativeViewList != null) {
                    fl_ad.removeAllViews();
                    fl_ad.addView(nativeViewList.get(0));
                }
            }

            @Override
            public void onRenderSuess(View nativeView) {
                // A rendered view replaces whatever fl_ad held, so at most one ad view is shown at
                // a time.
                fl_ad.removeAllViews();
                fl_ad.addView(nativeView);
            }

            @Override
            public void onRenderFail(View nativeView) {
                fl_ad.removeView(nativeView);
            }

            @Override
            public void onVideoPlayError(View nativeView, String code, String message) {
                fl_ad.removeView(nativeView);
            }

            @Override
            public void onItemError(String code, String message) {

            }
        });
    }

    @Override
    protected void onFinishAddView() {
        // ButterKnife fills the @BindView fields here through CommunityDetailHeadItem_ViewBinding,
        // so those fields are null until this runs.
        ButterKnife.bind(this, this);
    }

    // Collects image URLs and forwards image clicks to the "shiyan" JS bridge
    private void addJs(WebView webView) {
        // imgList ends up as each src followed by ';', for example "a.png;b.png;". It is sent once
        // to getImgArray, and each image's onclick sends its own src to openImg.
        String js = "(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){window.shiyan.openImg(this.src);}" +
                "}" +
                "window.shiyan.getImgArray(imgList);" +
                "})()";
        // The null callback discards the script's result.
        webView.evaluateJavascript(js, null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_detail_head;
    }

    /**
     * Checked for null in onPageFinished; the class assigns nothing to it.
     */
    private CommunityDetailHeadItem.LoadWebListener mWebListener;

    /**
     * Called once the header's WebView page has finished loading.
     */
    public interface LoadWebListener {
        void onLoadFinished();
    }
}
