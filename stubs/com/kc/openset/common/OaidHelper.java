// Stand-in for the OpenSet ad SDK's shared settings, written from this app's calls; not the
// original library. No OAID or ad ids are available; dialogs span the screen width.
package com.kc.openset.common;

import android.content.Context;
import android.view.ViewGroup;

public class OaidHelper {
    public static String feimaAppId = "";
    public static String gaid = "";
    public static int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public static int dialogOffsetY = 0;

    public static String getOaid(Context context) {
        return "";
    }
}
