// Stand-in for the Ximalaya open SDK, written from this app's calls; not the original library.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public interface IDataCallBack<T> {
    void onSuccess(T object);

    void onError(int errorCode, String errorMsg);
}
