// Stand-in for the old QQ SDK, written from this app's calls; not the original library.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
