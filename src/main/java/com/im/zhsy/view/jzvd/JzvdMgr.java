package com.im.zhsy.view.jzvd;

/**
 * Remembers the player that currently owns the media.
 */
public class JzvdMgr {

    private static Jzvd sCurrentJzvd;

    public static Jzvd getCurrentJzvd() {
        return sCurrentJzvd;
    }

    static void setCurrentJzvd(Jzvd jzvd) {
        sCurrentJzvd = jzvd;
    }
}
