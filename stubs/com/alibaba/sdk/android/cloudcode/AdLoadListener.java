// Stand-in for the Alibaba cloudcode ad SDK, written from this app's calls; not the original library.
package com.alibaba.sdk.android.cloudcode;

public interface AdLoadListener {
    void loadSuccess();

    void loadFail(String code, String message);
}
