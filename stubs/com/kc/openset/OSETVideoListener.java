// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onVideoEnd(String extra);

    void onReward(String extra);

    void onClick();

    void onClose(String extra);

    void onError(String code, String message);

    void onItemError(String code, String message);
}
