/*
 * Hosts a WebView that shows either a bundled phone-book page or a caller-given URI, chosen by the
 * "local_catalog" extra. For the CDATA type, initWidget parses the "json_data" extra so the page
 * can fetch it through a JavaScript bridge named "caller", which can also launch an external app.
 * Link clicks are routed: http links open in another screen, tel links go to the dialer. A
 * ViewSwitcher shows an animated loading view until the first page finishes; hasLoad is shared by
 * the page callbacks, onResume and onPause to run that switch once. A mostly horizontal rightward
 * swipe closes the screen.
 */
package com.im.zhsy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.JumpingBeans;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class CommonLocalHtmlActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

  /**
   * Methods the loaded page can call on the "caller" bridge object.
   */
  interface ISimpleInterface {
    void test(String say);
    void ready();
    String getData();
    void openYsy();
  }
  @BindView(id = R.id.webView)
  private WebView mWebView;
  @BindView(id = R.id.viewswitcher)
  private ViewSwitcher container;
  @BindView(id = R.id.lvTitle)
  private TextView headerTv;
  /**
   * JSON handed to the page; set only for the CDATA catalog.
   */
  private JSONObject obj;
  private String uri;
  private int catalog;
  private GestureDetector mGestureDetector;
  /**
   * Becomes true after the first finished page or any load error, so the loading view is swapped
   * out and its animation started at most once.
   */
  private boolean hasLoad = false;
  private JumpingBeans loadingTv;


  @Override
  public void setRootView() {
    setContentView(R.layout.activity_common_web);
  }

  @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
  @SuppressWarnings("deprecation")
  @Override
  protected void initWidget() {
    super.initWidget();
    // The default -1 matches neither load case, so nothing is loaded.
    catalog = getIntent().getIntExtra("local_catalog", -1);
    if(catalog == Constant.LOCAL_WEB_TYPE_CDATA) {
    String json = getIntent().getStringExtra("json_data");
      try {
          // A null or unparsable payload becomes an empty object, so getData returns "{}" instead
          // of failing.
          obj = JSON.parseObject(json);
          if(obj == null)
            obj = new JSONObject();
      } catch (Exception e) {
        obj = new  JSONObject();
      }
      uri = getIntent().getStringExtra("tmp_uri");
    }

    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
      }

      // Returning true keeps the WebView from loading http: and tel: links itself; any other
      // scheme, including https, loads in place.
      public boolean shouldOverrideUrlLoading(android.webkit.WebView view,
                                              String url) {

        boolean flag = false;
        if (url.startsWith("http://")) {
          UIHelper.showCommonHtml(CommonLocalHtmlActivity.this, url,
              Constant.WEB_CLIENT_TYPE_TELBOOK);
        flag = true;
      } else if (url.startsWith("tel:")) {
            // The link is consumed even when the number is empty.
            String tel = url.replaceFirst("tel:", "");
            if (!StringUtils.isEmpty(tel)) {
              UIHelper.callPhone(CommonLocalHtmlActivity.this, tel);
            }
        flag = true;
      }
        return flag;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        headerTv.setText(view.getTitle());
        // The first finished page swaps the loading child for the web view and stops the dots.
        if (!hasLoad) {
          container.showNext();
          hasLoad = !hasLoad;
          if (loadingTv != null)
            loadingTv.stopJumping();
        }
        if(catalog == Constant.LOCAL_WEB_TYPE_CDATA) {
        // Each finished load in CDATA mode calls the page's loadComplete(), letting it pull the
        // JSON through getData.
        mWebView.loadUrl("javascript:loadComplete();");
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode,
                                  String description, String failingUrl) {
        // Marks loading done so onResume won't restart the dots.
        hasLoad = true;
        ViewInject.toast("网络太不给力了~~");
      }
    });
    mWebView.getSettings().setSupportZoom(true);
    mWebView.getSettings().setDefaultFontSize(15);
    mWebView.getSettings().setJavaScriptEnabled(true);
    /**
     * 设置js接口
     */
    mWebView.addJavascriptInterface(new ISimpleInterface() {
      @Override
      public void test(String say) {
        ViewInject.toast(say);
      }

      @Override
      public void ready() {
      }

      @Override
      public String getData() {
        return obj.toJSONString();
      }

      @Override
      public void openYsy() {
        // Bridge calls arrive off the UI thread; the Thread is only used as a Runnable here, never
        // started.
        runOnUiThread(new Thread() {
          @Override
          public void run() {
            onStartYSYClient();
          }
        });
      }
    }, "caller");
    mWebView.getSettings()
            .setUserAgentString(
                    "Mozilla/5.0 (Linux; Android 4.1.1; Nexus 7 Build/JRO03D) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166  Safari/535.19"
            );
    // Applied after the default size of 15, so the app-wide font setting overrides it.
    SystemUtil.setWebViewFontSize(this, mWebView);
    switch (catalog) {
      case Constant.LOCAL_WEB_TYPE_PHONEBOOK:
        mWebView.loadUrl("file:///android_asset/web/phone_book_index.html");
        break;
    case Constant.LOCAL_WEB_TYPE_CDATA:
      mWebView.loadUrl(uri);
        break;
      default:
        break;
    }
    // Fed by onTouch; only onFling acts on gestures.
    mGestureDetector = new GestureDetector(this);
    mWebView.setOnTouchListener(this);
  }

  /**
   * Builds the list of installed package names and starts the AppStart component if that package
   * is present; otherwise it asks whether to open the download page in a browser.
   */
  private void onStartYSYClient() {
    List<PackageInfo> pinfo = getPackageManager()
            .getInstalledPackages(0);
    List<String> pName = new ArrayList<String>();
    if (pinfo != null) {
      for (int i = 0; i < pinfo.size(); i++) {
        String pn = pinfo.get(i).packageName;
        pName.add(pn);
      }
    }
    if (pName.contains("shiyan.gira.android")) {
      Intent intent = new Intent();
      ComponentName cn = new ComponentName("shiyan.gira.android",
              "shiyan.gira.android.AppStart");
      intent.setComponent(cn);
      startActivity(intent);
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setIcon(android.R.drawable.ic_dialog_info);
      builder.setTitle("下载提示");
      builder
              .setMessage("游十堰客户端尚未安装，是否下载安装？");
      builder.setPositiveButton("下载",
              new DialogInterface.OnClickListener() {
                @SuppressLint("InlinedApi")
                @Override
                public void onClick(DialogInterface dialogInterface,
                                    int i) {
                  Uri uri = Uri
                          .parse("http://apps.portal.example/app-install.html?from=zhly");// 要下载的网址
                  Intent intent = new Intent(
                          Intent.ACTION_VIEW, uri);
                  startActivity(intent);
                }
              });
      builder.setNegativeButton("取消",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {
                  dialog.dismiss();
                }
              });
      builder.show();
    }
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                         float velocityY) {

    // Example with fliper 200: a vertical drift of 120 exceeds 100 and is ignored; 250 right with
    // 50 vertical closes the screen.
    if (Math.abs(e1.getY() - e2.getY()) > fliper / 2) {
      return false;
    }
    if (e2.getX() - e1.getX() > fliper) {
      finish();
    }
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {

  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                          float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // onDown returns false, so this usually returns false and the WebView still handles scrolling
    // and taps.
    return mGestureDetector.onTouchEvent(event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rebuilds the dot animation on every resume until the page has loaded.
    if (!hasLoad) {
      TextView loadingTxt = (TextView) findViewById(R.id.loading_txt);
      loadingTv = new JumpingBeans.Builder().appendJumpingDots(loadingTxt)
          .build();
    }
    if (mWebView != null)
      mWebView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops the dot animation while paused if loading is still pending.
    if (!hasLoad && loadingTv != null)
      loadingTv.stopJumping();
    // Pauses and resumes the WebView along with the activity.
    if (mWebView != null)
      mWebView.onPause();
  }
}
