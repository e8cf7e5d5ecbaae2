/*
 * Loads a page in a WebView, injects a script read from the jsbridge.min.js asset after each page
 * load, and exposes this activity to the page as __core. Page script can then call _sendMessage
 * through that object.
 */
package com.im.zhsy.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

class TestActivity2 extends AppCompatActivity {

    /**
     * Holds the same text that readStringFromJs writes into the script placeholder.
     */
    private final String dgtVerifyRandomStr = "sytt_android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        //把js方法注册到WebView里  第二个参数为js方法被调用时所在的对象名
        webView.addJavascriptInterface(this, "__core");
        //设置页面加载完成后的回调，需要注意的是页面重定向也会调用这个回调方法
        webView.setWebViewClient(new WebViewClient() {
            //用于注入JS代码的字符串
            private final String jsString = readStringFromJs();

            // The script text is read once, when this client is created, and reused on every
            // onPageFinished.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(jsString, value -> {
                    Log.d("WebView", "注入成功");
                });
            }
        });
        webView.loadUrl("嵌入的页面");
    }

    //将js字符串取出，这里使用的是java asset方式，当然也可以选择其他方式
    private String readStringFromJs() {
        try {
            // Lines are joined without line breaks, so the asset must still parse as one line; for
            // example, a line comment would swallow the code after it.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("jsbridge.min.js")));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            String ret = stringBuilder.toString();
            return ret.replace("${_dgtVerifyRandomStr}", "sytt_android");
        } catch (Exception e) {

        }
        // Reached only after an exception; the WebView then evaluates an empty script.
        return "";
    }

    /**
     * The annotation makes this method callable from page script through the __core object.
     */
    @JavascriptInterface
    public void _sendMessage(String jsonString) {
        //传递过来相应的json字符串
    }

}
