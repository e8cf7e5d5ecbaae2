/*
 * Renders an HTML string passed in as an argument inside a WebView and sends every link the page
 * tries to open out of the WebView. Links starting with "http" open through JumpFragmentUtil as a
 * web-page action, and links with other schemes go to the system as a browsable view intent. After
 * each page finishes, a script is injected that attaches click handlers to all images and calls
 * into the JavaScript object registered as "shiyan".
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

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.ShowPicRelation;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.ArrayList;

public class LeaderDetailWebFragment extends NewBaseFragment {


    private WebView webview;

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter: all content comes from the "data" argument.
        return null;
    }

    public static LeaderDetailWebFragment getInstance(String detail){
        LeaderDetailWebFragment fragment =new LeaderDetailWebFragment();
        Bundle bundle =new Bundle();
        bundle.putString("data",detail);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected int getContentResId() {
        return R.layout.fragment_leader_detail_web;
    }

    @Override
    protected void loadData(){
    }

    @Override
    protected void initView(View rootView) {
        webview = (WebView) rootView.findViewById(R.id.webview);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // 0 is a fully transparent ARGB colour, so the background behind the WebView shows through
        // the HTML.
        webview.setBackgroundColor(0); // 设置背景色

        // With a null base URL the HTML is loaded straight from the argument; getArguments() must
        // not be null, so the fragment has to be created through getInstance.
        webview.loadDataWithBaseURL(null, getArguments().getString("data"), "text/html", "utf-8",null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // JavaScript is switched on both when a page starts and when it finishes, so the
                // script injected by addJs can run.
                view.getSettings().setJavaScriptEnabled(true);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                // html加载完成之后，添加监听图片的点击js函数
                addJs(view);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that does not begin with "http" (which also covers "https") goes to the
                // system, for example a tel: or mailto: link. The intent is limited to browsable
                // activities and its component and selector are cleared. If no app can handle it,
                // the error is printed and the link is still consumed.
                if(!url.startsWith("http")&& !url.startsWith("https")){
                    Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Web links open as a new web-page action; returning true stops the WebView from
                // navigating itself.
                ActionInfo action =new ActionInfo();
                action.setUrl(url);
                action.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(),action);
                return true;

            }

        });

        // Exposes the object under the name the injected script calls, window.shiyan.
        webview.addJavascriptInterface(new ShowPicRelation(getContext()), "shiyan");

    }

    @Override
    public void onClick(View v) {
    }

    @SuppressWarnings("unused")
    private final class JSInterface {

        @JavascriptInterface
        public void openImage(String url, String[] urls) {
            ArrayList<String> list =new ArrayList<>();
            for (int i =0;i<urls.length;i++){
                  list.add(urls[i]);
            }
            Bundle bundle =new Bundle();
            bundle.putString("url",url);
            bundle.putStringArrayList("data",list);
            SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
        }
    }

    /**
     * Runs an inline script in the loaded page. It joins every img src into one string with a
     * trailing semicolon, so two images a.jpg and b.jpg give "a.jpg;b.jpg;", and passes that to
     * getImgArray. It also makes each image call openImg with its own src when tapped, and a page
     * with no images passes an empty string.
     */
    private void addJs(WebView webView) {
        webView.loadUrl("javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){" +
                "window.shiyan.openImg(this.src);" +
                "}" +
                "}" +
                "window.shiyan.getImgArray(imgList);" +
                "})()");
    }
}
