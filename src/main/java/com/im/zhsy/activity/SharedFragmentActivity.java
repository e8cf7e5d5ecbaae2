/*
 * Hosts one fragment, chosen by a Class or class-name extra, in a screen that can be closed by an
 * edge swipe. It also links that fragment to the Umeng share library and to a delayed activity
 * check. Callers start it through startFragmentActivity or startFragmentActivityBottom. initView
 * reads INTENT_FRAGMENT_NAME, builds the fragment with all intent extras as its arguments, and
 * swaps it into R.id.fl_main. Fragment and screen talk over EventBus: ShareEvent triggers a share,
 * ActivityCheckEvent triggers a server check that may open a LotteryDialog, and a back press on
 * two fragment types posts a BackEvent instead of closing.
 */
package com.im.zhsy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;
import com.im.zhsy.R;
import com.im.zhsy.event.ActivityCheckEvent;
import com.im.zhsy.event.BackEvent;
import com.im.zhsy.event.ShareEvent;
import com.im.zhsy.event.ShareSinaEvent;
import com.im.zhsy.fragment.CommonWebviewFragment;
import com.im.zhsy.fragment.NewBaseFragment;
import com.im.zhsy.fragment.NewCircleAddFragment;
import com.im.zhsy.model.ApiActivityCheckInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.LotteryDialog;
import com.im.zhsy.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharedFragmentActivity extends BaseActivity{
    /**
     * Intent key for the fragment to show. Its value is either a Class, as the two start helpers
     * put it, or a class-name String; initView handles both.
     */
    public static final String INTENT_FRAGMENT_NAME = "intent_fragment_name";

    /**
     * The fragment currently shown. The instantiating setContentFragment overloads set it, and
     * onBackPressed and onActivityResult read it. It stays null when the intent has no fragment
     * extra.
     */
    private Fragment fragment;

    /**
     * Starts true; onKeyDown clears it on a first back or home press.
     */
    private boolean needAlarm = true;
    /**
     * True only between onResume and onPause. The delayed activity check sends its request only
     * while this is true.
     */
    private boolean showActivity = false;
    /**
     * Built on the first successful activity check and reused for later ones; the reference is
     * dropped in onDestroy.
     */
    private LotteryDialog lotteryDialog;
    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so a non-activity Context can call this. The bundle is merged
     * into the same intent after the class is put, so a bundle key equal to INTENT_FRAGMENT_NAME
     * replaces the fragment class.
     */
    public static void startFragmentActivity(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, SharedFragmentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_FRAGMENT_NAME, fragmentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy; without it the @Subscribe handlers below
        // receive no ShareEvent or ActivityCheckEvent.
        EventBus.getDefault().register(this);
        // Wraps the window in a swipe-back layout. The edge flag and layout type come from
        // getEdgeDirection and getSlideLayoutType, which a subclass can override.
        ParallaxBackLayout mBackLayout = ParallaxHelper.getParallaxBackLayout(this, true);

        mBackLayout.setEdgeMode(1);
        mBackLayout.setEdgeFlag(getEdgeDirection());
        mBackLayout.setLayoutType(getSlideLayoutType(), null);
        mBackLayout.setSlideCallback(new ParallaxBackLayout.ParallaxSlideCallback() {
            @Override
            public void onStateChanged(int state) {
            }

            @Override
            public void onPositionChanged(float percent) {
            }
        });
    }
    /**
     * Same as startFragmentActivity but without FLAG_ACTIVITY_NEW_TASK, so the new screen joins
     * the caller's task.
     */
    public static void startFragmentActivityBottom(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, SharedFragmentActivity.class);
        intent.putExtra(INTENT_FRAGMENT_NAME, fragmentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this running instance is wrapped in a ShareSinaEvent and posted
        // on EventBus.
        EventBus.getDefault().post(new ShareSinaEvent(intent));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        DeviceInfoUtils.setStatusBar(this, Color.WHITE);

        Serializable fragmentNameExtra = getIntent().getSerializableExtra(INTENT_FRAGMENT_NAME);
        // With no fragment extra, only the status bar is set and the content area stays empty.
        if (fragmentNameExtra == null) {
            return;
        }
        // The extra must be a Class or a String. A Class is turned into its name so both forms
        // reach the String overload.
        String fragmentName = fragmentNameExtra instanceof Class ? ((Class) fragmentNameExtra).getName() : (String) fragmentNameExtra;
        // All intent extras, INTENT_FRAGMENT_NAME included, become the fragment's arguments.
        setContentFragment(fragmentName, getIntent().getExtras());

    }

    @Override
    protected void loadData() {

    }
    /**
     * 设置内容页面
     */
    protected void setContentFragment(String fragmentName, Bundle bundle) {
        Log.d(BaseActivity.class.getSimpleName(), fragmentName);
        if (isFinishing()) {
            return;
        }
        // Fragment.instantiate needs the named class to have a public no-argument constructor. The
        // result is kept in fragment so back presses and activity results can be routed to it.
        fragment = Fragment.instantiate(this, fragmentName, bundle);
        setContentFragment(fragment, R.id.fl_main);
    }

    /**
     * Like the String overload but with no isFinishing check before instantiating. The check still
     * runs in the final overload before the transaction.
     */
    protected void setContentFragment(Class<? extends NewBaseFragment> fragmentClass, Bundle bundle) {
        fragment = Fragment.instantiate(this, fragmentClass.getName(), bundle);
        setContentFragment(fragment, R.id.fl_main);
    }

    /**
     * Replaces any fragment in layoutRid with the given one. commitAllowingStateLoss lets the swap
     * go through even after state has been saved, but the change is then not kept if the activity
     * is restored from that state.
     */
    protected void setContentFragment(Fragment fragment, int layoutRid) {
        if (isFinishing()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(layoutRid, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showActivity = true;
    }

    @Override
    protected void onPause() {
        showActivity = false;
        super.onPause();
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // For these two fragment types the screen is not closed here; closing is left to whichever
        // subscriber handles BackEvent. Any other fragment, or none, gets the default behaviour.
        if(fragment instanceof CommonWebviewFragment){
            EventBus.getDefault().post(new BackEvent());
        }else if(fragment instanceof NewCircleAddFragment){
            EventBus.getDefault().post(new BackEvent());
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed by hand to the hosted fragment, then to UMShareAPI.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 按下返回键或Home键时取消提醒
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press, not key auto-repeats; the event
        // still goes on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
                && event.getRepeatCount() == 0) {
            needAlarm = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the dialog reference along with the screen.
        lotteryDialog=null;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ActivityCheckEvent event) {
        // Handler() binds to the current looper, which is the main one because EventBus delivers
        // this event on MAIN. showActivity is tested 2000 ms after the event, so a screen paused
        // by then sends no request.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(showActivity) {
                    HttpUtil.instance.checkActivity(event.getSuburl(), event.getContentid(), new HttpUtil.ResultInterface() {
                        @Override
                        public void success(BaseInfo result) {
                            // The cast relies on checkActivity answering with an
                            // ApiActivityCheckInfo.
                            ApiActivityCheckInfo activityCheckInfo = (ApiActivityCheckInfo) result;
                            // An answer that comes after the screen is finished shows nothing.
                            if (activityCheckInfo.getCode() == 200 && !isFinishing()) {
                                // The first successful answer's actid and url build the dialog;
                                // later answers reuse that dialog and only show it again.
                                if (lotteryDialog == null) {
                                    lotteryDialog = new LotteryDialog(activityCheckInfo.getData().getActid(), activityCheckInfo.getData().getUrl(), SharedFragmentActivity.this, R.style.dialog_center);
                                }
                                lotteryDialog.show();
                            }
                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }
            }
        },2000);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ShareEvent event) {
        // The share target is taken from the ShareInfo itself.
        openShare(event.getShareInfo(),event.getShareInfo().getShareTo());
    }
    /**
     * Builds one web-link share from ShareInfo and sends it to the platform matching type. Nothing
     * happens when the url is empty or when type matches none of the five ShareInfo constants.
     * Without an image url, R.drawable.sytt_share becomes the thumbnail; both cases use SCALE
     * compression.
     */
    private void openShare(ShareInfo shareInfo, int type) {
        if(!StringUtils.isEmpty(shareInfo.getUrl())){
            UMWeb web = new UMWeb(shareInfo.getUrl());
            web.setTitle(shareInfo.getTitle()); //标题
            UMImage umImage=null;
            if (StringUtils.isEmpty(shareInfo.getImage())) {
                umImage = new UMImage(this, R.drawable.sytt_share);
            } else {
                umImage = new UMImage(this, shareInfo.getImage());
            }
            umImage.compressStyle= UMImage.CompressStyle.SCALE;
            web.setThumb(umImage);

            web.setDescription(shareInfo.getDes());
            // The cases differ only in their SHARE_MEDIA value, and all of them report through
            // shareListener.
            switch (type){
                case ShareInfo.微信好友:
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                    break;
                case ShareInfo.微信朋友圈:
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                    break;
                case ShareInfo.QQ好友:
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                    break;
                case ShareInfo.QQ空间:
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                    break;
                case ShareInfo.微博:
                    new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * Shared callback for every share started in openShare; of its four methods, only onError
     * acts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("why","t.getMessage()="+t.getMessage());
            // A toast is shown only when the error text contains "2008"; other errors are only
            // logged.
            if(t.getMessage().contains("2008")){
                BaseTools.showToast("手机中没有安装该应用");
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    @Override
    public Resources getResources() {
        // Each call resets the Resources configuration to Configuration defaults, for example a
        // font scale of 1, before returning it. System font-size settings therefore do not change
        // this screen's resources.
        final Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
    /**
     * Edge flag passed to the swipe-back layout in onCreate.
     */
    public int getEdgeDirection() {
        return 1;
    }

    /**
     * Layout type passed to setLayoutType in onCreate.
     */
    public int getSlideLayoutType() {
        return 0;
    }

}
