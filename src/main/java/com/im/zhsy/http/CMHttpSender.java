/*
 * Sends signed HTTP requests through OkHttpUtils and hands each reply to a CMJsonCallback through
 * ExtralCallback, which also gets the target class. Every request method follows the same steps.
 * It turns params1 into a map with objToHash, drops serialVersionUID and baseObjId, adds a token
 * from SignUtils.sign over what remains, logs, then builds and executes the request. Only get and
 * post also merge the base-class params map before signing.
 */
package com.im.zhsy.http;

import android.content.Context;
import android.util.Log;

import com.im.zhsy.util.SignUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CMHttpSender extends CMBaseSender {
    /**
     * Builds a client that logs through LoggerInterceptor with tag "TAG" and gives up connecting
     * or reading after 10000 ms.
     */
    public CMHttpSender() {
        super();
        mClient = new OkHttpClient().newBuilder()
                .addInterceptor(new LoggerInterceptor("TAG"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        // Both constructors register the configured client with OkHttpUtils before anything else
        // creates its shared client (initClient keeps the first one). Only the second keeps a context.
        OkHttpUtils.initClient(mClient);
    }
    public CMHttpSender(Context context) {
        super();
        mClient = new OkHttpClient().newBuilder()
                .addInterceptor(new LoggerInterceptor("TAG"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(mClient);
        mCtx = context;
    }
    /**
     * Only clears the stored context; nothing else is reset here.
     */
    @Override
    public synchronized void cancelAll() {
        mCtx = null;
    }

    @Override
    public <T> void get(String mUrl, Class<?> targetCls, Object params1, CMJsonCallback<T> cmJsonCallback) {
        HashMap hashMap = objToHash(params1);
        // The merge runs after objToHash, so a key present in both params1 and params ends up with
        // the params value.
        if (params != null) {
            hashMap.putAll(params);
        }
        // These keys are removed before signing, so they are neither sent nor part of the token
        // input.
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        // sign runs before token is put, so the token is not part of its own input; an entry added
        // after this line would be sent unsigned.
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl + hashMap);
        OkHttpUtils.get().params(hashMap).url(mUrl).build().execute(new ExtralCallback(targetCls, mUrl, cmJsonCallback));
    }

    @Override
    public <T> void post(String mUrl, Class<?> targetCls, Object params1, CMJsonCallback<T> cmJsonCallback) {
        HashMap hashMap = objToHash(params1);
        if (params != null) {
            hashMap.putAll(params);
        }
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl + hashMap);
        OkHttpUtils.post().params(hashMap).url(mUrl).build().execute(new ExtralCallback(targetCls, mUrl, cmJsonCallback));
    }

    @Override
    public <T> void postSingleFile(String mUrl, Class<?> cls, Object params1, String param1, File file, CMJsonCallback<T> cmJsonCallback) {
        // Unlike get and post, the upload methods never merge params, so only params1's fields are
        // sent and signed.
        HashMap hashMap = objToHash(params1);
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl);
        // The file name is a random number plus android.jpg. (Math.random() * 9 + 1) * 10000 lies
        // in [10000, 100000), so 0.5 gives 55000 and "55000android.jpg". The part goes under the
        // field named by param1.
        OkHttpUtils.post().params(hashMap).addFile(param1, ((int)((Math.random() * 9 + 1) * 10000)) + "android.jpg", file).url(mUrl).build().execute(new ExtralCallback(cls, mUrl, cmJsonCallback));
    }

    @Override
    public <T> void postFile(String mUrl, Class<?> targetCls, Object params1, Map<String, File> imgfiles, CMJsonCallback<T> cmJsonCallback) {
        HashMap hashMap = objToHash(params1);
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl + hashMap);
        // Every entry of imgfiles is sent under the one field name imgs[].
        OkHttpUtils.post().params(hashMap).files("imgs[]", imgfiles).url(mUrl).build().execute(new ExtralCallback(targetCls, mUrl, cmJsonCallback));
    }

    @Override
    public <T> void postFileAndVedio(String mUrl, Class<?> targetCls, Object params1, Map<String, File> imgfiles, Map<String, File> videofiles, CMJsonCallback<T> cmJsonCallback) {
        HashMap hashMap = objToHash(params1);
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl);
        // Images and videos go under separate field names, imgs[] and videos[].
        OkHttpUtils.post().params(hashMap).files("imgs[]", imgfiles).files("videos[]", videofiles).url(mUrl).build().execute(new ExtralCallback(targetCls, mUrl, cmJsonCallback));
    }

    @Override
    public <T> void postVedio(String mUrl, Class<?> cls, Object params1, File videoFile, CMJsonCallback<T> cmJsonCallback) {
        HashMap hashMap = objToHash(params1);
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl);
        // A single video under field video, named the same way as postSingleFile's upload but
        // ending in android.mp4.
        OkHttpUtils.post().params(hashMap).addFile("video", ((int)((Math.random() * 9 + 1) * 10000)) + "android.mp4", videoFile).url(mUrl).build().execute(new ExtralCallback(cls, mUrl, cmJsonCallback));
    }

    @Override
    public <T> void postVedios(String mUrl, Class<?> cls, Object params1, File thumbfile, File videoFile, CMJsonCallback<T> cmJsonCallback) {
        HashMap hashMap = objToHash(params1);
        hashMap.remove("serialVersionUID");
        hashMap.remove("baseObjId");
        hashMap.put("token", SignUtils.sign(hashMap));
        Log.d("url", mUrl);
        // The video and the thumbnail each draw their own random prefix, under fields videos and
        // videosthumb.
        OkHttpUtils.post().params(hashMap).addFile("videos", ((int)((Math.random() * 9 + 1) * 10000)) + "android.mp4", videoFile)
                .addFile("videosthumb", ((int)((Math.random() * 9 + 1) * 10000)) + "android.jpg", thumbfile)
                .url(mUrl).build().execute(new ExtralCallback(cls, mUrl, cmJsonCallback));
    }
}
