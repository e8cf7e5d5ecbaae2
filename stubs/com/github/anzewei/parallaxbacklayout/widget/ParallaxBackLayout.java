package com.github.anzewei.parallaxbacklayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for ParallaxBackLayout, written from this app's calls; not the original library.
 * It never swipes, so the settings have no effect and the slide callback is never called.
 */
public class ParallaxBackLayout extends FrameLayout {

    public ParallaxBackLayout(Context context) {
        super(context);
    }

    public void setEdgeMode(int edgeMode) {
    }

    public void setEdgeFlag(int edgeFlag) {
    }

    public void setLayoutType(int layoutType, Object transform) {
    }

    public void setSlideCallback(ParallaxSlideCallback slideCallback) {
    }

    public interface ParallaxSlideCallback {
        void onStateChanged(int state);

        void onPositionChanged(float percent);
    }
}
