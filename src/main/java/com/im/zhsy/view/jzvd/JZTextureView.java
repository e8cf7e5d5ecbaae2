/*
 * Measures itself to the largest size with the video's aspect ratio that fits the space offered by
 * its parent, and centres itself inside a FrameLayout. setVideoSize requests a new layout only
 * when the size really changes. Until both dimensions are positive, it keeps the default size
 * taken from the measure specs.
 */
package com.im.zhsy.view.jzvd;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Video surface that keeps the video's aspect ratio inside its parent.
 */
public class JZTextureView extends TextureView {

    private int mVideoWidth;
    private int mVideoHeight;

    public JZTextureView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (mVideoWidth != videoWidth || mVideoHeight != videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video size only for an UNSPECIFIED spec and otherwise takes the
        // size offered by the parent.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // The width-to-height ratios are compared by cross-multiplying in ints. A video wider
            // than the space keeps the width, and a narrower one keeps the height. For example, a
            // 1920x1080 video in 1080x1920 gives 1920*1920 > 1080*1080, so height = 1080*1080/1920
            // = 607.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
