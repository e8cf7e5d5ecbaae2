/*
 * Hosts the app's single content frame and decides, for each launch or new intent, whether to show
 * the welcome screen or jump straight to a requested page. Startup waits for the privacy prompt:
 * only after acceptance does initData register with EventBus, set the static instance, register
 * the push service and start the presenter's loading calls. getAction turns push payloads,
 * deep-link URIs, chat extras or plain string extras into an ActionInfo. setContentFragment passes
 * that action to the welcome fragment or to JumpFragmentUtil, depending on how long ago the app
 * was last opened. The activity also handles double-back exit, circle post submission and
 * share-SDK activity results.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.igexin.sdk.PushManager;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.badgenumberlibrary.BadgeNumberManager;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.CircleAddEvent;
import com.im.zhsy.event.CircleSubmitEvent;
import com.im.zhsy.event.KeyBackCloseEvent;
import com.im.zhsy.event.WindowFocusEvent;
import com.im.zhsy.fragment.NewBaseFragment;
import com.im.zhsy.fragment.WelcomeFragment;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.JpushContent;
import com.im.zhsy.presenter.MainActivityListPresenter;
import com.im.zhsy.presenter.view.MainActivityView;
import com.im.zhsy.service.GeTuiIntentService;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivityListPresenter> implements MainActivityView {
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * Static handle to the running activity, set in initData. onDestroy clears it only if it still
     * points at this object, so destroying an older instance leaves a newer one in place.
     */
    public static MainActivity instance;
    FrameLayout fl_main;

    @Override
    protected MainActivityListPresenter createPresenter() {
        return new MainActivityListPresenter(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns routing with isKill false. A new intent while the app is running shows the
        // welcome screen only if the last opening is older than welcometime; otherwise it jumps
        // directly to the action.
        MobclickAgent.onEvent(getApplicationContext(), "MainActivity");
        BadgeNumberManager.from(this).setBadgeNumber(0);
        setContentFragment(WelcomeFragment.class, intent,false,R.id.fl_main);
    }

    private static final String TAG = "GetuiSdkDemo";
    private static final int REQUEST_PERMISSION = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Gate for all startup work. A stored isPrivacy of 1 skips the prompt and runs initData at
     * once. Any other value (default 0) shows the dialog, where accepting runs initData and
     * cancelling exits the whole app.
     */
    public void showPrivacyDialog(){
        try {
            int isPrivacy = (int) SharedPreferencesUtils.getParam("isPrivacy", 0);
            if (isPrivacy == 1){
                initData();
            }else {
                ShowDialog.instance.showPrivacyDialog(this, new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object obj) {
                        initData();
                    }
                    @Override
                    public void onCancleClick(Object obj) {
                        App.getInstance().exit();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void initView() {
        try {
            //第一步弹隐私协议框
            showPrivacyDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads welcometime first because the setContentFragment call below compares against it. It
     * also registers this activity with EventBus, which onDestroy undoes.
     */
    public void initData(){
        ApiConfigInfo info = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        // The configured interval replaces the 600000 ms default only when the cached config is a
        // code-200 response with a positive value. A null cache or a zero or negative value keeps
        // the default.
        if (info != null && info.getCode() == 200 && info.getData().getWelcometime() > 0){
            welcometime = info.getData().getWelcometime();
        }
        MobclickAgent.onEvent(getApplicationContext(), "MainActivity");
        instance = this;
        //清空角标
        AppInfo.getInstance().setBadgeCountZeno();
        BadgeNumberManager.from(this).setBadgeNumber(0);
        EventBus.getDefault().register(this);
        fl_main = (FrameLayout) findViewById(R.id.fl_main);
        // isKill is true here, so a cold start always shows the welcome fragment regardless of
        // elapsed time.
        setContentFragment(WelcomeFragment.class, getIntent(), true,R.id.fl_main);
        getPackageManager();
        AppInfo.getInstance().setFirstVedio(0);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
        mPresenter.getChannelData();
        mPresenter.getUserData();
        mPresenter.getSearchList();
        mPresenter.getScoreIndex();
        mPresenter.getAdAll();
        mPresenter.getConfig();
        mPresenter.getTimeList();
        mPresenter.getGdyLogin(this);
    }

    private boolean isMain = false;

    private boolean needAlarm = true;


    /**
     * Minimum gap in milliseconds between two openings before a new intent shows the welcome
     * screen again; the default 600000 ms is ten minutes.
     */
    private long welcometime = 600000;

    @Override
    protected int getContentResId() {
        return R.layout.activity_main;
    }


    /**
     * Builds the action to open from an intent, checked in priority order: a serializable "data"
     * extra (a JpushContent, as sent by the notification click receiver), a VIEW deep link, a chat
     * extra set, then plain string extras. It returns null only when the last branch finds no
     * actiontype extra; a null intent yields an empty ActionInfo. Any non-null result is also
     * reported through setPushClick before returning.
     */
    public ActionInfo getAction(Intent intent, boolean isKill) {
        ActionInfo actionInfo = new ActionInfo();
        if (intent != null && intent.getSerializableExtra("data") != null) {
            //消息推送
             Bundle bundle = intent.getExtras();
             JpushContent jpushContent = (JpushContent) bundle.getSerializable("data");
            if (jpushContent!=null){
                // The payload may carry no action, in which case the result is null and
                // setPushClick is skipped.
                actionInfo = jpushContent.getActions();
             }
        } else if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            //链接唤起，从 Uri 参数读取
            Uri uri = intent.getData();
            if (uri != null) {
                // Each query parameter is copied only when non-empty, so absent ones leave the
                // ActionInfo untouched. For example, ?actiontype=3&contentid=12 gives actiontype 3
                // and contentid "12".
                if (!StringUtils.isEmpty(uri.getQueryParameter("actiontype"))) {
                    try {
                        // A non-numeric actiontype is printed and skipped, leaving actiontype
                        // unset while the other parameters are still copied.
                        actionInfo.setActiontype(Integer.valueOf(uri.getQueryParameter("actiontype")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("contentid"))) {
                    actionInfo.setContentid(uri.getQueryParameter("contentid"));
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("actiontypename"))) {
                    actionInfo.setActiontypename(uri.getQueryParameter("actiontypename"));
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("suburl"))) {
                    actionInfo.setSuburl(uri.getQueryParameter("suburl"));
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("title"))) {
                    actionInfo.setTitle(uri.getQueryParameter("title"));
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("type"))) {
                    actionInfo.setType(uri.getQueryParameter("type"));
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("url"))) {
                    actionInfo.setUrl(uri.getQueryParameter("url"));
                }
                if (!StringUtils.isEmpty(uri.getQueryParameter("govermentid"))) {
                    actionInfo.setGovermentid(uri.getQueryParameter("govermentid"));
                }
            }
        } else if (intent != null && !StringUtils.isEmpty(intent.getStringExtra("uid")) && StringUtils.isEmpty(intent.getStringExtra("suburl")) && StringUtils.isEmpty(intent.getStringExtra("contentid"))) {
            //聊天消息
            actionInfo.setActiontype(ActionInfo.聊天详情);
            actionInfo.setContentid(intent.getStringExtra("uid"));
            actionInfo.setActiontypename(intent.getStringExtra("name"));
        } else {
            if (intent != null) {
                //从 Intent 的字符串参数读取
                JpushContent jpushContent = new JpushContent();
                jpushContent.setTitle(intent.getStringExtra("title"));
                // Without an actiontype extra nothing can be routed, so the result is null and
                // neither analytics nor a direct jump happens.
                if (!StringUtils.isEmpty(intent.getStringExtra("actiontype"))) {
                    actionInfo.setContentid(intent.getStringExtra("contentid"));
                    try {
                        actionInfo.setActiontype(Integer.valueOf(intent.getStringExtra("actiontype")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The title extra doubles as the action's display name here.
                    actionInfo.setActiontypename(intent.getStringExtra("title"));
                    actionInfo.setSuburl(intent.getStringExtra("suburl"));
                    actionInfo.setGovermentid(intent.getStringExtra("govermentid"));
                    actionInfo.setUrl(intent.getStringExtra("url"));
                    actionInfo.setType(intent.getStringExtra("type"));
                    jpushContent.setActions(actionInfo);
                } else {
                    actionInfo = null;
                }
            }
        }
        if (actionInfo != null) {
            setPushClick(isKill,actionInfo);
        }
        return actionInfo;
    }

    /**
     * isKill 为 true 时总是打开启动页（首次启动），为 false 时（运行中收到新 Intent）只在间隔超过 welcometime 时打开启动页，否则直接跳转
     */
    public void setContentFragment(Class<? extends NewBaseFragment> fragmentClass, Intent intent, boolean isKill,int Id) {


        // Resolving the action first also fires the push-click analytics, even when the welcome
        // screen then takes over.
        ActionInfo actionInfo = getAction(intent, isKill);
        //判断间隔是否大于welcometime，是则打开启动广告
        long appstarttime = (long) SharedPreferencesUtils.getParam("appstarttime",System.currentTimeMillis());
        SharedPreferencesUtils.setParam("appstarttime",System.currentTimeMillis());
        if (System.currentTimeMillis() - appstarttime > welcometime || isKill) {
            Fragment fragment = Fragment.instantiate(this, fragmentClass.getName());
            //把点击的通知内容交给启动页
            if (actionInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", actionInfo);
                fragment.setArguments(bundle);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(Id, fragment);

            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
            // state has been saved, for example when a new intent arrives while the activity is
            // stopped.
            transaction.commitAllowingStateLoss();

        } else if (actionInfo != null && actionInfo.getActiontype() != 0) {
            JumpFragmentUtil.instance.startActivity(getApplicationContext(), actionInfo);
        }
    }

    /**
     * Reports an opened action to the server through the presenter and counts it in analytics.
     * Four vendors get an extra per-manufacturer event, with a _kill suffix on cold starts; other
     * manufacturers get only the generic event.
     */
    public void setPushClick(boolean isKill,ActionInfo actionInfo) {
        mPresenter.postGeTui(actionInfo);
        MobclickAgent.onEvent(getApplicationContext(), "click_getui");

        String ROM = Build.MANUFACTURER;
        // The comparison ignores case, so "HUAWEI" and "huawei" both match.
        if (ROM.equalsIgnoreCase("Huawei")) {
            if (isKill) {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_huawei_kill");
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_huawei");
            }
        } else if (ROM.equalsIgnoreCase("Xiaomi")) {
            if (isKill) {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_xiaomi_kill");
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_xiaomi");
            }
        } else if (ROM.equalsIgnoreCase("vivo")) {
            if (isKill) {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_vivo_kill");
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_vivo");
            }

        } else if (ROM.equalsIgnoreCase("OPPO")) {
            if (isKill) {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_oppo_kill");
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "click_getui_oppo");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(MainActivity.this);
        if (instance == this) {
            instance = null;
        }


    }

    /**
     * Tracks whether the home page is showing, which decides in onKeyDown whether back exits at
     * once or needs a second press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyBackCloseEvent ev) {
        isMain = ev.isMain();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 1.按返回键，如果当前页面是主页，则弹出提示，两秒内再按则退出
         * 2.如果不是主页，则直接退出
         */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the home page, back needs two presses within 2000 ms. The first press, or one
            // coming more than 2 s after the last, shows the hint and restarts the timer; for
            // example, presses at 10000 and 11500 exit. Elsewhere, back exits the whole app
            // immediately.
            if (isMain) {
                //弹出提示
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    BaseTools.showToast("再按一次，退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    App.getInstance().exit();
                }
            } else {
                App.getInstance().exit();
            }
            if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
                if(event.getRepeatCount() == 0){
                    needAlarm = false;
                }
            }
            // Returning true consumes every back press, so the default finish is never run.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK receives responses from activities it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Broadcasts focus changes so subscribers can react without holding a reference to this
        // activity.
        EventBus.getDefault().post(new WindowFocusEvent(hasFocus));
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public Resources getResources() {
        // Resets the resource configuration to defaults on every lookup, so a user-chosen system
        // font scale does not resize the app's text.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onCircleSubmitSuccess(ApiBaseInfo apiBean, String keyId) {
        EventBus.getDefault().post(new CircleAddEvent());
        if (apiBean.getScore() > 0){
            BaseTools.showScoreToast(apiBean.getScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleSubmitEvent ev) {
        HttpSender httpSender = HttpSender.getInstance(App.getInstance());
        httpSender.post("https://app.site.example/index.php?s=/Api/Dynamic/store", ApiBaseInfo.class, ev.getRequest(), new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo data) {
                if (data.getCode() == 200) {
                    EventBus.getDefault().post(new CircleAddEvent());
                    if (data.getScore() > 0) {
                        BaseTools.showScoreToast(data.getScore());
                    }
                } else {
                    BaseTools.showToast(data.getRetinfo());
                }
            }
            @Override
            public void onError(String msg) {
                BaseTools.showToast(msg);
            }
        });
    }

}
