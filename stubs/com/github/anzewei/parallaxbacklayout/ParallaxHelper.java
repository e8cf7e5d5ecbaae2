package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

/**
 * Plain stand-in for ParallaxBackLayout's helper, written from this app's calls; not the original
 * library. There is no swipe-back effect: the layout it hands out is not attached, and the
 * activity works as usual (back closes it).
 */
public class ParallaxHelper {

    public static ParallaxBackLayout getParallaxBackLayout(Activity activity, boolean create) {
        return new ParallaxBackLayout(activity);
    }
}
