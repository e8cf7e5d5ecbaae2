/*
 * Plays one video, taken from the "url" argument, and starts it as soon as the view is set up. An
 * accelerometer listener is registered in onResume and removed in onPause. onPause also releases
 * all videos, and onDestroy forwards a back press to the player classes. The back image closes the
 * host activity.
 */
package com.im.zhsy.fragment;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import com.im.zhsy.R;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;

public class VedioPlayFragment extends NewBaseFragment {

    private MyJZVideoPlayerStandard player;
    private ImageView iv_back;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_vedio;
    }

    @Override
    protected void initView(View view) {
        player = view.findViewById(R.id.player);
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mSensorManager = (SensorManager) getActivity().getSystemService(getActivity().SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // Requires an arguments Bundle holding a "url" string; the title is left empty.
        player.setUp(getArguments().getString("url"), "", Jzvd.SCREEN_WINDOW_NORMAL);
        player.seekToInAdvance = 0;
        player.startVideo();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        // This fragment uses no presenter and returns null.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Readings at normal delay reach the listener only between onResume and onPause, matching
        // the unregister there.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.backPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Playback is released whenever the fragment leaves the foreground, not only when it is
        // destroyed.
        Jzvd.releaseAllVideos();
    }
}
