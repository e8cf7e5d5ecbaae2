// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset.listener;

public interface SDKItemLoadListener {
    void onLoad(String platform);

    void onerror();
}
