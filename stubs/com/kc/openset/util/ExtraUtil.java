// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library. No ad
// source carries extra data here, so every lookup gives an empty string.
package com.kc.openset.util;

public class ExtraUtil {
    public static String getExtra(String source) {
        return "";
    }
}
