/*
 * Displays an HTML string passed in the "data" argument in a WebView, with a back button. After
 * each page finishes, injected JavaScript makes every image clickable and passes the image list to
 * the ShowPicRelation bridge registered as "shiyan". Link taps are intercepted: tel: links become
 * a MobleEvent, other non-http schemes go to a system ACTION_VIEW intent, and http links open as a
 * new in-app web page.
 */
package com.im.zhsy.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.ShowPicRelation;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailWebFragment extends NewBaseFragment {
    private TextView tv_back;
    private WebView webview;

    /**
     * Stores the HTML under "data", the same key TopicDetailNewFragment fills when it launches
     * this class directly.
     */
    public static TopicDetailWebFragment getInstance(String data) {
        TopicDetailWebFragment webDetailFragment = new TopicDetailWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        webDetailFragment.setArguments(bundle);
        return webDetailFragment;
    }

    /**
     * No presenter: all content comes from the arguments.
     */
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    /**
     * Nothing to fetch; initView loads the content.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(View view) {
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        webview = (WebView) view.findViewById(R.id.webview);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Renders the argument string as UTF-8 HTML with no base URL.
        webview.loadDataWithBaseURL(null, getArguments().getString("data"), "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient() { //在这里写对点击超链接的相关处理
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                view.getSettings().setJavaScriptEnabled(true);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //设置WebView属性，能够执行Javascript脚本
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                // Injection waits for onPageFinished so the img elements exist when the script
                // scans them.
                addJs(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    String phone = url.substring(4).replace("/", "");
                    EventBus.getDefault().post(new MobleEvent(phone));
                    return true;
                }
                // Schemes such as mailto: go to whichever app handles them; with no such app the
                // exception is logged and the tap is still consumed.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {

                    // Web links open through JumpFragmentUtil as a new page; returning true keeps
                    // this WebView on its original content.
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setUrl(url);
                    actionInfo.setActiontype(ActionInfo.网页);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                    return true;
                }
            }
        });
        // The injected script calls this object as window.shiyan.
        webview.addJavascriptInterface(new ShowPicRelation(getContext()), "shiyan");
    }

    /**
     * The script joins every img src into one string, each followed by ";" (two images a and b
     * give "a;b;"), makes a tap on an image call openImg with its src, then passes the string to
     * getImgArray.
     */
    private void addJs(WebView webView) {
        webView.loadUrl("javascript:(function  pic()" +
                "{var imgList = \"\";var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){var img = imgs[i];imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){window.shiyan.openImg(this.src);}}" +
                "window.shiyan.getImgArray(imgList);})()");
    }

    private final class JSInterface {
        @JavascriptInterface
        public void openImage(String img, String[] array) {
            ArrayList<String> imgs = new ArrayList<String>();
            for (int i = 0; i < array.length; i++) {
                imgs.add(array[i]);
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", img);
            bundle.putStringArrayList("data", imgs);
            SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the host activity.
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content;
    }


}
