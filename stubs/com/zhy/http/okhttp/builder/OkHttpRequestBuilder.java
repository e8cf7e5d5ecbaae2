package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Small working replacement for okhttputils' GET and POST-form builders, written from this app's
 * calls; not the original library. GET puts the params in the query; POST sends a form, or a
 * multipart body when files were added.
 */
public class OkHttpRequestBuilder {
    private final boolean post;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasFiles;

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        if (params != null) {
            // Raw maps from callers may hold numbers; null values are left out.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                if (e.getValue() != null) {
                    this.params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        return this;
    }

    public OkHttpRequestBuilder addFile(String name, String fileName, File file) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        files.addFormDataPart(name, fileName,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        hasFiles = true;
        return this;
    }

    /** Adds each file under the same field name, with the map key as its file name. */
    public OkHttpRequestBuilder files(String key, Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                addFile(key, e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public RequestCall build() {
        Request.Builder request = new Request.Builder();
        if (!post) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
            return new RequestCall(request.url(u.build()).build());
        }
        RequestBody body;
        if (hasFiles) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                files.addFormDataPart(e.getKey(), e.getValue());
            }
            body = files.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new RequestCall(request.url(url).post(body).build());
    }
}
