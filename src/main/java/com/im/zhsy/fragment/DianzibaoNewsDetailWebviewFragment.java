/*
 * Shows one news article in a WebView with its title, source and a share button. initView reads an
 * ActionInfo from the arguments, and loadData shows the loading state and asks the presenter for
 * the article at that action's URL. On success the content HTML is wrapped in a page that fits
 * images to the screen width and loaded into the WebView, and a share dialog is built from the
 * article's share fields; on error the state view offers a retry. Of the NewDetailView callbacks,
 * only onGetNewsDetailSuccess and onError act.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.common.ShowPicRelation;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiNewsInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.presenter.DianZiBaoNewsDetailPresenter;
import com.im.zhsy.presenter.view.NewDetailView;
import com.im.zhsy.util.ShareDialog;

import java.util.List;

public class DianzibaoNewsDetailWebviewFragment extends NewBaseFragment<DianZiBaoNewsDetailPresenter> implements NewDetailView {
    /**
     * Sent with each detail fetch; no fields are set on it in this class.
     */
    BaseRequest request = new BaseRequest();
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Set in initView; loadData reads its URL, so initView must run first.
     */
    ActionInfo actionInfo;

    /**
     * Null until the detail loads, so share taps before then do nothing.
     */
    ShareDialog shareDialog;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private ApiNewsInfo data;

    /**
     * Loading, content and retry states are drawn inside fl_content.
     */
    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected DianZiBaoNewsDetailPresenter createPresenter() {
        return new DianZiBaoNewsDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getNewsDetail(actionInfo.getUrl(), request);
    }

    @Override
    public void onGetNewsDetailSuccess(ApiNewsInfo data, String type) {
        mStateView.showContent();
        this.data = data;
        tv_title.setText(data.getTitle());
        iv_share.setVisibility(View.VISIBLE);
        tv_from.setText(this.data.getSource());

        // Built anew on every successful load from the article's share title, description, image
        // and URL.
        shareDialog = new ShareDialog(getActivity(), this.data.getShare_tit(), this.data.getShare_des(), this.data.getShare_img(), this.data.getShare_url(), R.style.dialog_center);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes a ShowPicRelation to page scripts under the name "shiyan"; page scripts can
        // reach it only because JavaScript is enabled on the line before.
        webview.addJavascriptInterface(new ShowPicRelation(getContext()), "shiyan");
        // The wrapper sets a utf-8 charset, a device-width viewport with zoom disabled, and a
        // style forcing every img to full width with auto height, so inline images fit the screen.
        String html = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>" +
                this.data.getContent() + "</body></html>";
        // With a null base URL, relative links in the content have no page address to resolve
        // against.
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_dianzibao_detail_webview;
    }

    @Override
    protected void initView(View v) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
    }

    private void addJs(WebView webview) {
        webview.loadUrl("javascript:(function  pic(){" +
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

    @Override
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_share) {
            // Null until the article loads, so a tap before then does nothing.
            if (shareDialog != null) {
                shareDialog.show();
            }
        }


    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> data, String type) {

    }


    @Override
    public void onActivityAwardMoneySuccess(ApiActivityInfo data, String type) {

    }

    @Override
    public void onActivityDetailSuccess(ActivityInfo data, String type) {

    }

    @Override
    public void onGetReplyListSuccess(List<ReplyInfo> data, int replyType, String type) {

    }

    @Override
    public void onReplySuccess(ApiBaseInfo data, String type) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not stay attached after the fragment is destroyed.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }


}
