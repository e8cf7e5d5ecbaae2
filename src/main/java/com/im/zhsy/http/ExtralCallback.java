package com.im.zhsy.http;

/**
 * Hands a parsed answer (or the failure message) of a request to the caller's CMJsonCallback.
 */
public class ExtralCallback<T> extends CMJsonHandler<T> {

    private final String mUrl;
    private final CMJsonCallback<T> mCallback;

    public ExtralCallback(Class<?> targetCls, String url, CMJsonCallback<T> callback) {
        super(targetCls);
        mUrl = url;
        mCallback = callback;
    }

    @Override
    public void onSuccess(T object) {
        if (mCallback != null) {
            mCallback.onSuccess(object);
        }
    }

    @Override
    public void onError(String message) {
        android.util.Log.w("ExtralCallback", mUrl + ": " + message);
        if (mCallback != null) {
            mCallback.onError(message);
        }
    }
}
