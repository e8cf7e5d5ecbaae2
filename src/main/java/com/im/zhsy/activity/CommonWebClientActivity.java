/*
 * Hosts a WebView whose start URL, title, share image and page type ("catalog") come from Intent
 * extras, and adds favoriting and sharing for some page types. initWidget reads the extras, sets
 * the header for the catalog, installs a WebViewClient that routes links (login-gated payment
 * pages, http links, phone calls, photo viewers), and then loads the URL. The first onPageFinished
 * flips the ViewSwitcher from the loading view to the page and stops the loading dots that
 * onResume started; for share-enabled catalogs it also fills favObj, which the popup toolbar and
 * the favorite toggle read. Back navigation walks WebView history except for the QCWS and PAY
 * catalogs, and finish reports result 300 when the screen was opened from the favorites list.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.User;
import com.im.zhsy.share.QQShare;
import com.im.zhsy.share.ShareSinaActivity;
import com.im.zhsy.share.WXShare;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;
import com.im.zhsy.widget.ShareDialog;

import java.net.URLDecoder;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 通用WebView容器类
 */

@SuppressLint("SetJavaScriptEnabled")
public class CommonWebClientActivity extends BaseActivity {

    @BindView(id = R.id.webView)
    private WebView mWebView;

    @BindView(id = R.id.viewswitcher)
    private ViewSwitcher container;

    @BindView(id = R.id.lvTitle)
    private TextView headerTv;

    /**
     * Set once the first page finishes or a load error occurs, and never reset. It gates the
     * one-time view switch, the filling of favObj and the loading animation in onResume and
     * onPause.
     */
    private boolean hasLoad = false;

    /**
     * Page type from the "catalog" extra, defaulting to 0. It picks the header text, the visible
     * action_more view, the favorite type and how back behaves.
     */
    private int catalog;

    /**
     * Created lazily by the first showActionBar call. onFont, onFavarite and onShare dismiss it,
     * so they expect it to exist already.
     */
    private PopupWindow toolbarWindow;

    private String url = "";
    private String title = "";
    /**
     * Fallback share and favorite image, used unless the "image" extra is non-empty.
     */
    private String image = "http://pp.myapp.com/ma_icon/0/icon_10415837_19397085_1411967659/96";
    private ShareDialog shareDialog;

    private JumpingBeans loadingTv;

    /**
     * Favorite record that setFavObj fills with url, title, image and, for the two activity
     * catalogs, a favorite type. It stays empty until the first page finishes, and for catalogs
     * without sharing it stays empty.
     */
    private JSONObject favObj = new JSONObject();

    private TextView favorBtn;

    /**
     * When true, finish sets result code 300 so that FavoriteActivity reloads its list.
     */
    private boolean isFromFavoriteList = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_common_web);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        catalog = getIntent().getIntExtra("catalog", 0);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        isFromFavoriteList = getIntent().getBooleanExtra("is_from_favorite_list", false);

        image = StringUtils.isEmpty(getIntent().getStringExtra("image")) ? image : getIntent()
                .getStringExtra("image");

        // The title extra is applied first, and the switch below overrides it for QCWS, TELBOOK,
        // HSH, ORDER and PAY.
        if (!StringUtils.isEmpty(title))
            headerTv.setText(title);

        switch (catalog) {
            case Constant.WEB_CLIENT_TYPE_AD:
                break;
            case Constant.WEB_CLIENT_TYPE_QCWS: // 秦楚微视
                headerTv.setText("秦楚微视");
                break;
            case Constant.WEB_CLIENT_TYPE_ZT:
                break;
            case Constant.WEB_CLIENT_TYPE_ACT_ZMY:
            case Constant.WEB_CLIENT_TYPE_ACT_SCT:
                // Only ACT_ZMY and ACT_SCT make the action_more view visible. Other catalogs leave
                // it as the layout defines it.
                findViewById(R.id.action_more).setVisibility(View.VISIBLE);
                break;
            case Constant.WEB_CLIENT_TYPE_TELBOOK:
                headerTv.setText("超级电话本");
                break;
            case Constant.WEB_CLIENT_TYPE_HSH:
                headerTv.setText("惠生活");
                break;
            case Constant.WEB_CLIENT_TYPE_ORDER:
                headerTv.setText("订单");
                break;
            case Constant.WEB_CLIENT_TYPE_PAY:
                headerTv.setText("支付");
                break;
        }

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // For the phone book catalog, the header follows the cate_name parameter of each
                // page as it starts loading. Example: "a?x=1&cate_name=Food%20Shops" splits on &
                // into "a?x=1" and "cate_name=Food%20Shops"; the prefix is stripped and decoding
                // gives "Food Shops". If several parts match, the last one wins.
                if (catalog == Constant.WEB_CLIENT_TYPE_TELBOOK) {
                    if (!StringUtils.isEmpty(url) && url.contains("cate_name")) {
                        String[] titles = url.split("&");
                        for (int i = 0; i < titles.length; i++) {
                            String tit = titles[i];
                            if (tit.contains("cate_name=")) {
                                tit = tit.replace("cate_name=", "");
                                headerTv.setText(URLDecoder.decode(tit));
                            }
                        }

                    }
                }
            }

            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing "alipay" is handed back to the WebView before any other rule is
                // checked.
                if(url.contains("alipay"))
                    return false;
                // These two payment pages need a logged-in user. Without one, the login screen
                // opens and the navigation is dropped. With one, user_id is appended unless the
                // URL already contains it; for example, ".../index.php?o=5" with uid 42 becomes
                // ".../index.php?o=5&user_id=42".
                if (url.startsWith("http://pay.portal.example/pay/index.php")
                        || url.startsWith("http://pay.portal.example/pay/apply.php")) {
                    boolean isLogin = ((AppContext) getApplication()).isLogin(DBManager.openUserDatabase());
                    User user = ((AppContext) getApplication()).getUser_2();
                    if (user == null || !isLogin) {
                        ViewInject.toast("您还没有登录");
                        showActivity(CommonWebClientActivity.this, UserLoginActivity.class);
                    }else {
                        url = url.contains("user_id") ? url : url + "&user_id=" + user.getUid();
                        view.loadUrl(url);
                    }
                    return true;
                } else if (url.startsWith("http://")) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("tel:")) { // 拨打电话
                    // replaceFirst takes a regex, but neither this prefix nor "action:call:"
                    // contains special characters, so it only strips the prefix. For example,
                    // "tel:12345" gives "12345".
                    String tel = url.replaceFirst("tel:", "");
                    if (!StringUtils.isEmpty(tel))
                        UIHelper.callPhone(CommonWebClientActivity.this, tel);
                    return true;
                } else if (url.startsWith("action:call:")) {
                    String tel = url.replaceFirst("action:call:", "");
                    if (!StringUtils.isEmpty(tel))
                        UIHelper.callPhone(CommonWebClientActivity.this, tel);
                    return true;
                }
                else if(url.contains("action:photo_show:")){
                    try {
                        // The text left after removing the prefix is parsed as a JSON array and
                        // shown starting at index 0. Parse failures are swallowed, and the link is
                        // still consumed.
                        String josn = url.replace("action:photo_show:", "");
                        final com.alibaba.fastjson.JSONArray
                                obj = com.alibaba.fastjson.JSON.parseArray(josn);
                        UIHelper.showImageDetail(CommonWebClientActivity.this, 4, "", obj, 0);
                    }catch (Exception e){

                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished page does this work. Later navigations leave the
                // switcher and favObj untouched.
                if (!hasLoad) {
                    container.showNext();
                    hasLoad = !hasLoad;
                    if (loadingTv != null)
                        loadingTv.stopJumping();

                    // favObj is filled only for catalogs that Constant.isWebWithShare accepts.
                    if (Constant.isWebWithShare(catalog))
                        setFavObj();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Marks loading as done so that onResume and onPause stop managing the loading
                // dots. The switcher is not flipped here.
                hasLoad = true;
                ViewInject.toast("网络太不给力了~~");
            }
        });

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDefaultFontSize((15));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Any download start sends the activity's own url field to an outside ACTION_VIEW
                // handler and then closes this screen.
                Uri uri = Uri.parse(CommonWebClientActivity.this.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                finish();
            }
        });
        // Replaces the default user agent with one fixed Android Chrome string, so servers see the
        // same agent on every device.
        mWebView.getSettings()
                .setUserAgentString(
                        "Mozilla/5.0 (Linux; Android 4.1.1; Nexus 7 Build/JRO03D) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166  Safari/535.19");
        SystemUtil.setWebViewFontSize(CommonWebClientActivity.this, mWebView); // 设置字体大小
        // Each listed catalog loads the same url. A catalog that matches no case loads nothing,
        // and the loading view stays up.
        switch (catalog) {
            case Constant.WEB_CLIENT_TYPE_AD:
            case Constant.WEB_CLIENT_TYPE_QCWS: // 秦楚微视
            case Constant.WEB_CLIENT_TYPE_ACT_ZMY:
            case Constant.WEB_CLIENT_TYPE_ACT_SCT:
            case Constant.WEB_CLIENT_TYPE_TELBOOK: // 超级电话本
            case Constant.WEB_CLIENT_TYPE_HSH: // 惠生活
            case Constant.WEB_CLIENT_TYPE_ORDER: // 订单
                mWebView.loadUrl(url);
                break;
            case Constant.WEB_CLIENT_TYPE_PAY: // 支付
                mWebView.loadUrl(url);
                break;
        }
    }

    /**
     * Builds the popup once. On each call it refreshes the favorite icon and then toggles the
     * popup below the given view. The focused icon is set here only when favObj is already a
     * favorite; switching back to the plain icon happens in onFavarite.
     */
    public void showActionBar(View view) {
        if (toolbarWindow == null) {
            LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.action_more_simple, null);
            toolbarWindow = new PopupWindow(container, LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            favorBtn = (TextView) container.findViewById(R.id.action_favor);
            // The popup gets a background drawable so that setOutsideTouchable can dismiss it on
            // outside touches.
            toolbarWindow.setBackgroundDrawable(new BitmapDrawable());
            toolbarWindow.setOutsideTouchable(true);
        }
        if (((AppContext) getApplication()).isFavorite(favObj)) {
            Drawable drawable = getResources().getDrawable(R.drawable.fav_icon_focus);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            favorBtn.setCompoundDrawables(drawable, null, null, null);

        }
        if (toolbarWindow.isShowing())
            toolbarWindow.dismiss();
        else
            toolbarWindow.showAsDropDown(view);
    }

    public void onFont(View view) {
        toolbarWindow.dismiss();

        UIHelper.onShowFontDialog(this, mWebView);

    }

    /**
     * Toggles favObj in the app-wide favorites store and swaps the icon and the toast to match.
     * setBounds is required because setCompoundDrawables draws using the drawable's bounds.
     */
    public void onFavarite(View view) {
        toolbarWindow.dismiss();
        if (((AppContext) getApplication()).isFavorite(favObj)) {
            ((AppContext) getApplication()).delFavorite(favObj);
            Drawable drawable = getResources().getDrawable(R.drawable.fav_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            favorBtn.setCompoundDrawables(drawable, null, null, null);
            ViewInject.toast("已取消收藏");
        } else {
            ((AppContext) getApplication()).addFavorite(favObj);
            Drawable drawable = getResources().getDrawable(R.drawable.fav_icon_focus);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            favorBtn.setCompoundDrawables(drawable, null, null, null);
            ViewInject.toast("收藏成功");
        }
    }

    /**
     * Called from the first onPageFinished, so it stores the intent's url, title and image, not
     * the page's own. Catalogs other than ACT_ZMY and ACT_SCT get no catalog key.
     */
    private void setFavObj() {
        favObj.put("url", url);
        favObj.put("title", title);
        favObj.put("image", image);
        switch (catalog) {
            case Constant.WEB_CLIENT_TYPE_ACT_ZMY:
                favObj.put("catalog", Constant.FAVORITE_TYPE_ZMY);
                break;
            case Constant.WEB_CLIENT_TYPE_ACT_SCT:
                favObj.put("catalog", Constant.FAVORITE_TYPE_SCT);
                break;
        }
    }

    /**
     * The dialog is created once and reused. The share handlers below cancel it, so they expect
     * onShare to have run first.
     */
    public void onShare(View view) {
        toolbarWindow.dismiss();
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();

    }

    /**
     * QQ friend sharing and QZone sharing build the same share instance; only the final call
     * differs.
     */
    public void onShareToQQ(View view) {
        shareDialog.cancel();
        QQShare qqshare = QQShare.getQQShareInstance(this, title, url, "分享来自秦楚网",
                image, null, null);
        qqshare.shareToQQFriends();
    }

    public void onShareToQQZ(View view) {
        shareDialog.cancel();
        QQShare qqshare = QQShare.getQQShareInstance(this, title, url, "分享来自秦楚网",
                image, null, null);
        qqshare.shareToQzone();
    }

    /**
     * WeChat and WeChat-friends sharing pass identical parameters, mirroring the QQ pair.
     */
    public void onShareToWX(View view) {
        shareDialog.cancel();
        WXShare wxShare = WXShare.getWXShareInstance(this, title, url, "分享来自秦楚网", image,
                null, null);
        wxShare.shareToWX();
    }

    public void onShareToWXF(View view) {
        shareDialog.cancel();
        WXShare wxShare = WXShare.getWXShareInstance(this, title, url, "分享来自秦楚网", image,
                null, null);
        wxShare.shareToWXFriends();
    }

    /**
     * Weibo sharing is handed to ShareSinaActivity with request code 200. The share_type extra
     * selects the Sina or Tencent target.
     */
    public void onShareToSINAWB(View view) {
        shareDialog.cancel();
        Intent intent = new Intent(this,ShareSinaActivity.class);
        intent.putExtra("share_url",url);
        intent.putExtra("share_title",title);
        intent.putExtra("share_type",Constant.APP_SHARETYPE_SINA);
        startActivityForResult(intent, 200);
    }

    public void onShareToQQWB(View view) {
        shareDialog.cancel();
        Intent intent = new Intent(this,ShareSinaActivity.class);
        intent.putExtra("share_url",url);
        intent.putExtra("share_title",title);
        intent.putExtra("share_type",Constant.APP_SHARETYPE_TENCENT);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the first page loads, each resume builds a new set of jumping dots, which onPause
        // then stops.
        if (!hasLoad) {
            TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
            loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt).build();
        }
        // Forwards the activity lifecycle so the WebView's page work pauses and resumes with the
        // screen.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!hasLoad) {
            if (loadingTv != null)
                loadingTv.stopJumping();
        }
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void finish() {
        // Result 300 tells FavoriteActivity, which launches with request code 300, to reload its
        // list, because the favorite may have been toggled here.
        if (isFromFavoriteList) {
            setResult(300);
        }
        super.finish();
    }

    @Override
    public void onBack(View view) {
        // QCWS and PAY pages leave the screen on back instead of walking the page history.
        if (mWebView.canGoBack() && catalog != Constant.WEB_CLIENT_TYPE_QCWS && catalog != Constant.WEB_CLIENT_TYPE_PAY) {
            mWebView.goBack();
        } else {
            super.onBack(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 捕捉返回键
        boolean isBack = false;
        // The back key steps through page history under the same catalog rule as onBack. All other
        // keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack() && catalog != Constant.WEB_CLIENT_TYPE_QCWS && catalog != Constant.WEB_CLIENT_TYPE_PAY) {
            mWebView.goBack();// 返回上一页面
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }
}
