package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * Plain stand-in for the CJT camera library's JCameraView, written from this app's calls; not the
 * original library. It opens no camera: it shows that the camera is not available, and the
 * listener is never called since nothing is captured or recorded.
 */
public class JCameraView extends FrameLayout {

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView notice = new TextView(context);
        notice.setText("相机不可用");
        notice.setGravity(Gravity.CENTER);
        addView(notice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int state) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
    }
}
