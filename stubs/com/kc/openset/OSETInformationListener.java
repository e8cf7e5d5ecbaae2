// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset;

import android.view.View;

import java.util.List;

public interface OSETInformationListener {
    void loadSuccess(List<View> views);

    void onRenderSuess(View view);

    void onRenderFail(View view);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    void onVideoPlayError(View view, String error, String mpid);

    void onError(String code, String message);

    void onItemError(String code, String message);
}
