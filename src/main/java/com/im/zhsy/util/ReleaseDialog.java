/*
 * Bottom-anchored menu that opens NewCircleAddFragment in SharedFragmentActivity in one of three
 * modes: text with "type" 1, image with "status" 2, or video with "status" 3. The video option
 * first checks the camera, external-storage write and audio-recording permissions. If any of them
 * is missing, it requests permissions and leaves the dialog open instead of opening the editor.
 * Tapping the root layout or pressing back closes the dialog.
 */
package com.im.zhsy.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.NewCircleAddFragment;

public class ReleaseDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Kept because the permission request below casts it to an Activity.
     */
    private Context mContext;
    private TextView tv_text;
    private TextView tv_vedio;
    private TextView tv_img;
    private RelativeLayout rl_root;

    /**
     * The context must be an Activity for the video option, since that option casts it when
     * requesting permissions.
     */
    public ReleaseDialog(Context context, int theme) {
        super(context, theme);

        this.mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();

    }

    private void init() {

        setContentView(R.layout.dialog_release);

        tv_text = findViewById(R.id.tv_text);
        tv_text.setOnClickListener(this);
        tv_vedio = findViewById(R.id.tv_vedio);
        tv_vedio.setOnClickListener(this);
        tv_img = findViewById(R.id.tv_img);
        tv_img.setOnClickListener(this);
        rl_root = findViewById(R.id.rl_root);
        rl_root.setOnClickListener(this);
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();

                }
                return false;
            }
        });

    }


    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Not cancelable, so only the back-key listener and the root click close the dialog;
        // outside touches do not.
        setCancelable(false);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.rl_root) {
            dismiss();
        }else if(v.getId() == R.id.tv_text){
            // Text mode is passed under the key "type", unlike the "status" key used by the image
            // and video options.
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
            dismiss();
        }else if(v.getId() == R.id.tv_vedio){
            // Any one of the three permissions being denied leads to the request branch.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_LOGS};
                // Request code 123 identifies this request in the hosting Activity's permission
                // result callback. After a grant the user must tap the video option again, because
                // nothing here retries.
                ActivityCompat.requestPermissions((Activity) mContext, permissions, 123);
            } else {
                // All three permissions are granted, so the editor opens directly in video mode.
                Bundle bundle = new Bundle();
                bundle.putInt("status",3);
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
                dismiss();
            }
        }else if(v.getId() == R.id.tv_img){
            Bundle bundle = new Bundle();
            bundle.putInt("status",2);
            SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }



}
