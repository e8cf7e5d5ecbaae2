/*
 * Shows a splash ad in a container supplied by the caller. initSdk hands the device OAID to the
 * cloud-code SDK and then initializes it. loadSplashAd reports a request, places a full-size
 * SplashAdView in the container, wires load and interaction listeners and starts the load. Load
 * results go to SplashLoadListener, which receives this object, the activity and the caller's
 * listeners; clicks, shows and closes are handled inline and reported with ad type 0.
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.sdk.android.cloudcode.AdSlot;
import com.alibaba.sdk.android.cloudcode.AdSlotType;
import com.alibaba.sdk.android.cloudcode.CloudCodeInitializer;
import com.alibaba.sdk.android.cloudcode.SplashAdView;
import com.kc.openset.OSETListener;
import com.kc.openset.common.OaidHelper;
import com.kc.openset.common.TrackingReporter;
import com.kc.openset.listener.SDKItemLoadListener;

public class SplashAd {

    public String platformName = "ali";

    public String getPlatformName(){
        return this.platformName;
    }

    public void initSdk(Context context,String appHost,String appSecret){
        // The OAID is set before init so it is in place when the SDK starts.
        CloudCodeInitializer.setOAID(OaidHelper.getOaid(context));
        CloudCodeInitializer.init(context,appHost,appSecret);
    }

    public void loadSplashAd(final Activity activity,final String channel,final String source, ViewGroup container,String adId, final OSETListener listener, SDKItemLoadListener loadListener) {

        TrackingReporter.report("http://track.adtracker.example/track/event/request",activity,source,channel,0,platformName);

        // 1. 结合广告位id，创建广告位参数配置
        AdSlot adSlot = new AdSlot.Builder().slotId(adId)
                // 开屏类型
                .slotType(AdSlotType.SPLASH)
                .build();

        // Clearing first leaves the new splash view as the container's only child; a failed load
        // clears the container again.
        container.removeAllViews();
        // 2. 创建开屏View
        final SplashAdView splashAdView = new SplashAdView(activity);
        // 3. 添加到父container
        container.addView(splashAdView);
        // 4. 开屏View填满
        ViewGroup.LayoutParams lp = splashAdView.getLayoutParams();
        // The layout params come from addView's defaults and are edited in place so the view fills
        // the container.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // 5. 设置广告参数
        splashAdView.setAdSlot(adSlot);
        // 6. 设置广告加载监听器
        splashAdView.setAdLoadListener(new SplashLoadListener(this,activity,source,channel,container,listener,loadListener));
        // 7. 设置广告交互监听器
        splashAdView.setAdInteractListener(new SplashAdView.SplashAdInteractListener() {

            /**
             * 广告点击回调函数
             */
            @Override
            public void onClicked() {
                TrackingReporter.report("http://track.adtracker.example/track/event/click",activity,source,channel,0,platformName);
                listener.onClick();
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onShowed() {
                TrackingReporter.report("http://track.adtracker.example/track/event/imp",activity,source,channel,0,platformName);
                listener.onShow();
            }

            /**
             * 点击跳转回调
             */
            @Override
            public void jump() {
                // Both the jump and the timer running out report a close and call onClose, so the
                // listener's close can come from either path.
                TrackingReporter.report("http://track.adtracker.example/track/event/close",activity,source,channel,0,platformName);
                listener.onClose();
            }

            // Countdown ticks are ignored.
            @Override
            public void onAction(int action, int millisUtilFinished) {

            }

            /**
             * 广告到时回调
             */
            @Override
            public void onTimeOver() {
                TrackingReporter.report("http://track.adtracker.example/track/event/close",activity,source,channel,0,platformName);
                listener.onClose();
            }
        });
        // 8. 发起广告请求
        splashAdView.loadAd();
    }

}
