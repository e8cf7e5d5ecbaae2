package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Small working replacement for okhttputils' StringCallback, written from this app's calls; not the
 * original library. Hands over the response body as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
