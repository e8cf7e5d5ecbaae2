/*
 * Turns OkHttpUtils' string callback into typed results. The body is parsed with Gson into the
 * class given at construction, and a non-null object goes to onSuccess. Transport errors, parse
 * exceptions and null results go to onError(String). Subclasses override the two empty hooks.
 */
package com.im.zhsy.http;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class CMJsonHandler<T> extends StringCallback {

    private static final String TAG = "LYKJJsonHandler";

    private Class<?> mTargetCls;

    public CMJsonHandler(Class<?> mTargetCls) {
        this.mTargetCls = mTargetCls;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onError(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("json", response);
        try {
            Gson gson = new Gson();
            T object = (T) gson.fromJson(response, mTargetCls);
            if (object != null) {
                onSuccess(object);
            } else {
                // Gson returns null for an empty body, which lands here rather than in the catch.
                onError("解析失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    public void onSuccess(T object) {

    }

    public void onError(String message) {

    }
}
