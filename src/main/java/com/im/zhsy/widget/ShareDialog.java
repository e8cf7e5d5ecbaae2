package com.im.zhsy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.im.zhsy.R;

/**
 * Bottom share sheet of the older detail pages. Its buttons call the activity's onShareToQQ,
 * onShareToQQZ, onShareToWX, onShareToWXF, onShareToSINAWB and onShareToQQWB (android:onClick).
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_share_sheet);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
