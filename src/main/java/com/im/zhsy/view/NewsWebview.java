/*
 * Runs JavaScript in the page and returns its result as a string. It reaches through WebView's
 * private fields with reflection to an internal frame object and invokes that object's evaluation
 * method. The path depends on the Android version. A missing field or method is caught and logged,
 * and the call then returns null.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NewsWebview extends WebView {
    public NewsWebview(Context context) {
        super(context);
    }

    public NewsWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns String.valueOf of the invoked result, so a null result comes back as the text
     * "null", while an exception leaves ret as null.
     */
    public String stringByEvaluatingJavaScriptFromString(String script) {
        String ret = null;
        // From Jelly Bean on, the core sits behind the mProvider object; earlier versions keep
        // mWebViewCore on WebView itself.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // Now we can access 'mProvider' member from WebView
                Field f = WebView.class.getDeclaredField("mProvider");
                // Make sure it's accessible
                f.setAccessible(true);
                Object webViewProvider = f.get(this);  // Get its value

                // getClass() gives the provider's runtime class, so this lookup depends on which
                // implementation backs this WebView.
                Field f2 = webViewProvider.getClass().getDeclaredField("mWebViewCore");
                // Set accessible
                f2.setAccessible(true);
                Object webViewCore = f2.get(webViewProvider);  // Get its value

                Field f3 = webViewCore.getClass().getDeclaredField("mBrowserFrame");
                // Set accessible
                f3.setAccessible(true);
                Object browserFrame = f3.get(webViewCore);

                // getDeclaredMethod finds the method even when it is not public, but only on the
                // exact runtime class; setAccessible then allows invoking it.
                Method stringByEvaluatingJavaScriptFromString = browserFrame.getClass().getDeclaredMethod("stringByEvaluatingJavaScriptFromString", String.class);
                // Set accessible
                stringByEvaluatingJavaScriptFromString.setAccessible(true);
                ret = String.valueOf(stringByEvaluatingJavaScriptFromString.invoke(browserFrame, script));
            } catch (Exception e) {
                // Oops, something went wrong
                Log.e("!!!", "stringByEvaluatingJavaScriptFromString", e);
            }
        } else {
            try {
                Field[] fields = WebView.class.getDeclaredFields();
                Field f2 = WebView.class.getDeclaredField("mWebViewCore");
                f2.setAccessible(true);
                Object webViewCore = f2.get(this);
                Field f3 = webViewCore.getClass().getDeclaredField("mBrowserFrame");
                f3.setAccessible(true);
                Object browserFrame = f3.get(webViewCore);
                // getMethod here finds only public methods, inherited ones included.
                Method loadUrlMethod = browserFrame.getClass().getMethod("stringByEvaluatingJavaScriptFromString", new Class[]{String.class});
                ret = String.valueOf(loadUrlMethod.invoke(browserFrame, script));
            } catch (Exception e) {
                // Oops, something went wrong
                Log.e("!!!", "stringByEvaluatingJavaScriptFromString", e);
            }
        }
        return ret;
    }
}
