// Stand-in for the Ximalaya open SDK's player, written from this app's calls; not the original
// library. Nothing can play, so there is no current track.
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

public class XmPlayerManager {
    private static final XmPlayerManager INSTANCE = new XmPlayerManager();

    public static XmPlayerManager getInstance(Context context) {
        return INSTANCE;
    }

    public int getCurrentIndex() {
        return -1;
    }
}
