// Stand-in for the Getui one-key login SDK, written from this app's calls; not the original library.
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
