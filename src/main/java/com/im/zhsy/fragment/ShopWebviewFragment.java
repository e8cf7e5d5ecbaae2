/*
 * Builds a web screen on the shared common-webview layout. initView hides the share button, routes
 * the close and back controls to onClick, and enables JavaScript and DOM storage. It replaces the
 * fixed title with the page's own title after each load. No presenter is created and loadData is
 * empty, so initView starts the only load.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.view.CommonWebView;

/**
 * 积分商城: loads the "url" argument, with the logged-in user's uid added so the shop shows that
 * user's points. Back steps through the page history before closing the screen.
 */
public class ShopWebviewFragment extends NewBaseFragment {
    private CommonWebView webview;
    private TextView tv_title;

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is made, because the web view fetches the page itself rather than through a
        // presenter request.
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_share).setVisibility(View.GONE);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("积分商城");
        webview = (CommonWebView) view.findViewById(R.id.webview);
        webview.getWebView().getSettings().setJavaScriptEnabled(true);
        webview.getWebView().getSettings().setDomStorageEnabled(true);
        webview.setOnPageLoadListener(new CommonWebView.OnPageLoadListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A missing or empty page title leaves the current text, so 积分商城 stays until a
                // page provides its own title.
                if (view.getTitle() != null && !view.getTitle().isEmpty()) {
                    tv_title.setText(view.getTitle());
                }
            }
        });
        String url = getArguments().getString("url");
        if (AppInfo.getInstance().isLogin()) {
            // Uses & when the url already has a query and ? otherwise. For example, shop?a=1 with
            // uid 7 becomes shop?a=1&uid=7, and plain shop becomes shop?uid=7.
            url += (url.contains("?") ? "&" : "?") + "uid=" + AppInfo.getInstance().getUserInfo().getUid();
        }
        webview.load(url);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // tv_back goes back one page only when there is history. tv_back on the first page, and
        // iv_close at any time, finish the host activity.
        if (v.getId() == R.id.tv_back && webview.getWebView().canGoBack()) {
            webview.goBack();
        } else {
            getActivity().finish();
        }
    }
}
