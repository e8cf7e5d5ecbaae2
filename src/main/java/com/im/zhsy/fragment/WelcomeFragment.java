/*
 * Runs the startup (splash) screen. It first adds a default welcome image to fl_banner. It then
 * shows one of three things: the app's own cached startup ad with a counting skip button, a
 * third-party splash ad from OSETSplash, or nothing, with a 500 ms wait. Each path ends in
 * gotoMainActivity, which calls setMainFragment. setMainFragment opens any push, short-link or
 * chat target passed in the arguments and then swaps this fragment for MainFragment in fl_main.
 * The fields isClick and isOnPause link the ad's click callback to onPause and onResume, so a user
 * who leaves through an ad goes straight to the main page on return.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.KeyBackCloseEvent;
import com.im.zhsy.item.WelcomeItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.AdHubInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.JpushContent;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class WelcomeFragment extends NewBaseFragment {
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;
    /**
     * Countdown length in ms for the app's own ad; initView replaces it with the cached config
     * value when that value is positive.
     */
    private long welcomeskiptime = 3000;
    /**
     * Default of 5000 ms, replaced in initView by the config's overtime when that is positive.
     */
    private long overtime = 5000;

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_welcome;
    }

    @Override
    @OnClick({R.id.tv_skip,})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_skip) {
            gotoMainActivity();
        }
    }

    /**
     * Set in initView to the first cached startup ad. It stays null when the list is empty or
     * reading it throws, and a null value chooses the SDK path.
     */
    AdInfo adInfo = null;

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getContext(), "click_welcome_show");// 启动页 展示

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setBarScreen();

        EventBus.getDefault().post(new KeyBackCloseEvent(false));

        ApiConfigInfo apiConfigInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        // Only a cached config with code 200 is used, and zero or negative values keep the
        // defaults; for example, welcomeskiptime 0 leaves 3000.
        if (apiConfigInfo != null && apiConfigInfo.getCode() == 200) {
            if (apiConfigInfo.getData().getWelcomeskiptime() > 0)
                welcomeskiptime = apiConfigInfo.getData().getWelcomeskiptime();
            if (apiConfigInfo.getData().getOvertime() > 0)
                overtime = apiConfigInfo.getData().getOvertime();
        }

        WelcomeItem welcomeItem = new WelcomeItem(getContext());
        // Added first so something is on screen right away; the SDK splash is later drawn into the
        // same fl_banner.
        fl_banner.addView(welcomeItem);// 默认展示
        try {
            // Any exception while reading the cached ad list is swallowed, leaving adInfo null.
            AdAllInfo adAllInfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
            if (adAllInfo != null && adAllInfo.getQidong().size() > 0)
                adInfo = adAllInfo.getQidong().get(0);
        } catch (Exception e) {
        }
        if (adInfo != null) {
            // app自有广告，只控制倒计时和跳过
            mTimer = new MyCountDownTimer(welcomeskiptime, 100);
            mTimer.start();
            welcomeItem.onReceiveData(adInfo, getContext());// 设置广告图
        } else {
            // app第三方SDK广告
            AdHubInfo adHubInfo = (AdHubInfo) AppInfo.getInstance().getCacheData(AdHubInfo.class.getSimpleName());
            if (null != adHubInfo && adHubInfo.getQidong() != null) {
                setBanner(adHubInfo.getQidong().getPlaceid());
                Log.d("adhubdemo", adHubInfo.getAppkey() + "");
            } else {
                // With no ad of either kind there is nothing to skip, so the button is hidden and
                // a 500 ms timer moves on.
                tv_skip.setVisibility(View.GONE);
                mTimer = new MyCountDownTimer(500, 100);
                mTimer.start();
            }
        }
    }

    public boolean isBarDarkFont() {
        return false;
    }

    /**
     * 设置第三方SDK广告
     */
    public void setBanner(String placeid) {
        // The SDK splash runs no countdown here; the fragment moves on through the onError and
        // onClose callbacks.
        tv_skip.setVisibility(View.GONE);
        OSETSplash.getInstance().show(getActivity(), fl_banner, placeid, new OSETListener() {
            @Override
            public void onShow() {
                MobclickAgent.onEvent(getContext(), "click_welcome_ad_show");// 启动页 广告展示
                Log.e("openseterror", "onShow");
                tv_skip.setVisibility(View.GONE);
            }

            @Override
            public void onError(String code, String message) {
                Log.e("openseterror", "onError——————code:" + code + "----message:" + message);
                gotoMainActivity();// 出错后直接进入首页
            }

            @Override
            public void onClick() {
                // Marks that the ad was tapped; onPause turns this into isOnPause if the tap took
                // the user away.
                isClick = true;
                Log.e("openseterror", "onClick");
            }

            @Override
            public void onClose() {
                Log.e("aaaaaaa", "onclose");
                // If the user left through the ad (isOnPause), navigation is left to onResume
                // instead of happening here.
                fl_banner.removeAllViews();
                fl_banner.destroyDrawingCache();
                if (!isOnPause) {
                    gotoMainActivity();
                }
            }

            @Override
            public void onItemError(String code, String message) {

            }
        });
    }

    public void setBarScreen() {
        //全屏
        ImmersionBar immersionBar = ImmersionBar.with(getActivity())
                .fitsSystemWindows(false).transparentStatusBar();
        // isBarDarkFont returns false in this class, so dark status-bar text is applied only if a
        // subclass overrides it.
        if (isBarDarkFont()) {
            immersionBar.statusBarDarkFont(true, 0.2f);//设置深黑色字体
        }
        immersionBar.init();
    }

    // 加载主页面
    public void gotoMainActivity() {
        setMainFragment();
    }
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished / 1000 is long division, so the shown seconds are truncated
            // before rounding; for example, 2950 ms left shows "跳过 2".
            tv_skip.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000)));

        }

        @Override
        public void onFinish() {
            gotoMainActivity();
        }
    }

    private MyCountDownTimer mTimer;
    private static final String SKIP_TEXT = "跳过 %d";

    public void setMainFragment() {
        try {
            SharedPreferencesUtils.setParam("isPrivacy", 1);
            // 通知栏/短链跳转时先打开对应页面
            if (getArguments() != null && getArguments().getSerializable("data") != null) {
                if (getArguments().getSerializable("data") instanceof JpushContent) {
                    JpushContent content = (JpushContent) getArguments().getSerializable("data");
                    JumpFragmentUtil.instance.startActivity(getContext(), content.getActions());
                } else {
                    ActionInfo actionInfo = (ActionInfo) getArguments().getSerializable("data");
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }
            } else if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString("uid"))) {
                Bundle arg = new Bundle();
                arg.putString("uid", getArguments().getString("uid"));
                arg.putString("name", getArguments().getString("name"));
                arg.putString("headpic", getArguments().getString("headpic"));
                SharedFragmentActivity.startFragmentActivity(getContext(), ChatFragment.class, arg);
            }

            // MainFragment replaces the splash on every path that reaches here.
            // commitAllowingStateLoss lets this run even after the state was saved, for example
            // when the timer ends in the background.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_main, MainFragment.getInstance());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling setMainFragment after the fragment is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after leaving through an ad click goes straight to the main page.
        if (isOnPause) {
            gotoMainActivity();
        }
    }

    private boolean isOnPause = false;// 是否跳到广告去看了，之后还原返回后直接跳到首页，不展示后期倒记时
    /**
     * Set by the SDK's onClick callback and read only in onPause.
     */
    private boolean isClick = false;

    @Override
    public void onPause() {
        super.onPause();
        if (isClick)
            isOnPause = true;
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    @Override
    protected void loadData() {
    }
}
