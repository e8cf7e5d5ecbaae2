/*
 * A FrameLayout holding a WebView with JavaScript and DOM storage turned on, with a centered
 * ProgressBar added above it. Its WebViewClient shows the spinner at page start when
 * mIsShowLoading is set and hides it at page finish. Each page event is forwarded to the
 * OnPageLoadListener if one is set. The remaining public methods pass straight through to the
 * inner WebView.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a loading spinner while a page loads; page events go to an OnPageLoadListener.
 */
public class CommonWebView extends FrameLayout {

    /** Override only the events needed. */
    public static abstract class OnPageLoadListener {
        /**
         * The default false lets the WebView load the URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        public void onPageFinished(WebView view, String url) {
        }

        public void onLoadResource(WebView view, String url) {
        }
    }

    private final WebView mWebView;
    private final ProgressBar mLoading;
    private OnPageLoadListener mListener;
    /**
     * True by default, so the spinner appears at every page start.
     */
    private boolean mIsShowLoading = true;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The WebView is added first so the spinner, added after it, draws on top.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false and the WebView loads the URL. A listener
                // returning true takes over the navigation.
                return mListener != null && mListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Decided at each page start, so a change made through setIsShowLoading applies
                // from the next page.
                mLoading.setVisibility(mIsShowLoading ? VISIBLE : GONE);
                if (mListener != null) {
                    mListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden whatever the setting, so the spinner never outlives a finished page.
                mLoading.setVisibility(GONE);
                if (mListener != null) {
                    mListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (mListener != null) {
                    mListener.onLoadResource(view, url);
                }
            }
        });
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void load(String url) {
        mWebView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void reload() {
        mWebView.reload();
    }

    public void setOnPageLoadListener(OnPageLoadListener listener) {
        mListener = listener;
    }

    public void setIsShowLoading(boolean isShowLoading) {
        mIsShowLoading = isShowLoading;
        // Hides a spinner that is already showing. Setting true does not show it until the next
        // page start.
        if (!isShowLoading) {
            mLoading.setVisibility(GONE);
        }
    }
}
