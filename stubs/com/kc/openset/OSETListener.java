// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClick();

    void onClose();

    void onItemError(String code, String message);
}
