/*
 * Loads a reward video through the shared RewardVideoAd instance and turns its callbacks into
 * OSETVideoListener and SDKItemLoadListener calls. Request success, errors, clicks, impressions
 * and closes are reported to the tracker with ad type 4 and the platform name. An optional user
 * id, set through the chainable setUserId before loading, is attached to the reward report.
 * showAd2 plays whatever the shared instance last loaded, so it belongs after onAdSuccess has
 * fired.
 */
package com.kc.openset.ad;

import android.app.Activity;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.common.OaidHelper;
import com.kc.openset.common.TrackingReporter;
import com.kc.openset.util.ExtraUtil;
import com.kc.openset.util.LogUtil;
import com.kc.openset.listener.SDKItemLoadListener;
import com.mob68.ad.RewardVideoAd;
import com.mob68.ad.listener.IRewardVideoAdListener;

import java.util.HashMap;

public class RewardVideoAdLoader {

    public String userId;
    public String platformName = "feima";

    public String getUserId(){
        return userId;
    }
    public String getPlatformName(){
        return this.platformName;
    }

    public RewardVideoAdLoader setUserId(String userId){
        this.userId = userId;
        return this;
    }


    /**
     * Every call re-initializes the same singleton with this adId, so loads started from two
     * loaders share one ad state. The report flag only controls the extra reward-input report on
     * success.
     */
    public void loadRewardVideo(final Activity activity, final boolean report, final String source, String adId, final String channel, final OSETVideoListener listener, final SDKItemLoadListener loadListener) {
        RewardVideoAd.getInstance().init(activity.getApplicationContext(), OaidHelper.feimaAppId, adId, OaidHelper.gaid);
        RewardVideoAd.getInstance().setShowCloseWhenSlow("yes");
        RewardVideoAd.getInstance().loadAd(activity, new IRewardVideoAdListener() {

            @Override
            public void onAdPreSuccess() {
                //广告可以播放

            }

            @Override
            public void onAdSuccess() {
                //激励视频成功
                if(report){
                    // With source "s1" and user id "u7" the parameter becomes "s1?userId=u7"; a
                    // null or empty user id leaves the bare source.
                    String param = source;
                    if(getUserId()!=null&&!getUserId().equals("")){
                        param = param+"?userId="+getUserId();
                    }
                    TrackingReporter.report("https://api.adtracker.example/reward/input/",param);
                }

                // Success is reported first, then loadListener is told, then listener, so the item
                // loader learns the winning platform before the app's listener sees onLoad.
                TrackingReporter.report("http://track.adtracker.example/track/event/request_success", activity,source,channel,4,getPlatformName());
                loadListener.onLoad(getPlatformName());
                listener.onLoad();
            }

            @Override
            public void onAdFailed(String s) {
                //激励视频加载失败
                TrackingReporter.report("http://track.adtracker.example/error/log", activity,source,channel,4,getPlatformName(),s);
                LogUtil.log("showRewardVodeoError","code:"+"FM"+"---message:"+s);
                listener.onItemError("fm", s);
                loadListener.onerror();
            }

            @Override
            public void onAdClick(long l) {
                //激励视频被点击
                TrackingReporter.report("http://track.adtracker.example/track/event/click", activity,source,channel,4,getPlatformName());
                listener.onClick();
            }

            @Override
            public void onVideoPlayStart() {
                //视频开始播放
            }

            @Override
            public void onVideoPlayClose(long l) {

            }

            @Override
            public void onVideoPlayError(String s) {
                listener.onError("FM",s);
            }

            @Override
            public void onVideoPlayComplete() {
                // The completion event carries the extra looked up for this source; onReward below
                // stays empty, so no reward is issued at completion.
                listener.onVideoEnd(ExtraUtil.getExtra(source));
            }

            @Override
            public void onReward(HashMap<String, String> hashMap) {
                //视频播放结束，并给以奖励
            }

            @Override
            public void onLandingPageOpen() {
                //落地页开启
                TrackingReporter.report("http://track.adtracker.example/track/event/imp", activity,source,channel,4,getPlatformName());
                // Opening the landing page is treated as the impression: it is reported as imp and
                // drives both onShow and onVideoStart, since onVideoPlayStart above does nothing.
                listener.onShow();
                listener.onVideoStart();
            }

            // Closing the landing page delivers the reward and then the close, both with the
            // source's extra, with the close event reported in between. The reward therefore does
            // not depend on onVideoPlayComplete having fired.
            @Override
            public void onLandingPageClose() {
                //落地页关闭
                listener.onReward(ExtraUtil.getExtra(source));
                TrackingReporter.report("http://track.adtracker.example/track/event/close", activity,source,channel,4,getPlatformName());
                listener.onClose(ExtraUtil.getExtra(source));
            }


        });
    }


    public void showAd2() {
        RewardVideoAd.getInstance().showAd();
    }
}
