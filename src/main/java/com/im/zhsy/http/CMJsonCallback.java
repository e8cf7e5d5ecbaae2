/*
 * Contract for a request: one typed success result or an error message.
 */
package com.im.zhsy.http;

public interface CMJsonCallback<T> {
    void onSuccess(final T cls);
    void onError(final String error);
}
