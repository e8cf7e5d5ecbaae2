// Stand-in for the old QQ SDK, written from this app's calls; not the original library.
package com.tencent.tauth;

import com.tencent.utils.HttpUtils;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

public interface IRequestListener {
    void onComplete(JSONObject response);

    void onIOException(IOException e);

    void onMalformedURLException(MalformedURLException e);

    void onJSONException(JSONException e);

    void onConnectTimeoutException(ConnectTimeoutException e);

    void onSocketTimeoutException(SocketTimeoutException e);

    /**
     * These stubs' Tencent.requestAsync calls only this and sends no request, unlike the QQ SDK.
     */
    void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e);

    void onHttpStatusException(HttpUtils.HttpStatusException e);

    void onUnknowException(Exception e);
}
