/*
 * Hosts the app's five bottom-tab screens as child fragments and switches between them by hiding
 * the current one and adding or showing the chosen one, with the visible index kept in
 * mCurrentPos. initView fills the fragment list, builds the bottom bar from cached config tabs,
 * shows tab 0 and prepares one shared reply input dialog. The fragment is registered on the
 * EventBus from onCreate until onDestroy. Share, delete and reply events are acted on only while
 * it is visible and resumed, while dial, recommend and refresh-completed events are always
 * handled. A reply event is stored in replyEvent and read later by replyData when the dialog sends
 * text, so the event must arrive before the text is sent.
 */
package com.im.zhsy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.common.JpushManager;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.CircleRecommentEvent;
import com.im.zhsy.event.CircleShareEvent;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.KeyBackCloseEvent;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.TabRefreshCompletedEvent;
import com.im.zhsy.event.TabRefreshEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.model.ScoreInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.IntegralDialog;
import com.im.zhsy.util.JpushUtil;
import com.im.zhsy.util.NotificationPermissionUtil;
import com.im.zhsy.util.ReleaseDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.border.BottomBarItem;
import com.im.zhsy.view.border.BottomBarLayout;
import com.im.zhsy.view.jzvd.Jzvd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends NewBaseFragment {

    /**
     * Factory that returns a fresh instance with no arguments.
     */
    public static MainFragment getInstance() {
        MainFragment sf = new MainFragment();
        return sf;
    }

    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;
    /**
     * Index into list of the tab now shown, or -1 until the first showFragment call.
     */
    private int mCurrentPos = -1;
    /**
     * Tab fragments in bottom-bar order, filled once in initView; indexes 0 to 4 match the bar
     * items.
     */
    private List<Fragment> list = new ArrayList<>();

    /**
     * Makes the tab at position visible; position must be a valid index into list, which is empty
     * until initView has run.
     */
    public void showFragment(int position) {
        // Compares by identity, so reselecting the shown tab returns here with no transaction,
        // e.g. tapping tab 2 while tab 2 is shown.
        if (mCurrentPos != -1 && list.get(position) == list.get(mCurrentPos)) {
            return;
        }

        // Positions 0 to 3 get a black status bar, 4 gets white, and any other value leaves it
        // unchanged.
        if (position == 0) {
            DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        } else if (position == 1) {
            DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        } else if (position == 2) {
            DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        } else if (position == 3) {
            DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        } else if (position == 4) {
            DeviceInfoUtils.setStatusBar(getActivity(), Color.WHITE);
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The previous tab is hidden, not removed, so its view and state stay in memory.
        if (mCurrentPos != -1) {
            ft.hide(list.get(mCurrentPos));
        }
        // The first visit adds the fragment into the container; later visits only show it again.
        if (!list.get(position).isAdded()) {
            ft.add(R.id.fl_main, list.get(position))
                    .commitAllowingStateLoss();
        } else {
            ft.show(list.get(position)).commitAllowingStateLoss();
        }
        // Runs the transaction at once, so the fragment is attached before mCurrentPos changes and
        // before the home refresh logic reads it.
        getChildFragmentManager().executePendingTransactions();
        mCurrentPos = position;
    }

    /**
     * Wraps the tapped item and the home channel in a TabRefreshEvent; the home-tab flag is true
     * only for position 0.
     */
    private void postTabRefreshEvent(BottomBarItem bottomBarItem, int position, MainChainnelInfo mainChainnelInfo) {
        TabRefreshEvent event = new TabRefreshEvent();
        event.setChainnelInfo(mainChainnelInfo);
        event.setBottomBarItem(bottomBarItem);
        if (position == 0) {
            event.setHomeTab(true);
        } else {
            event.setHomeTab(false);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Nothing to load; the tabs are set up in initView.
     */
    @Override
    protected void loadData() {

    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View mainView) {
        // Records an analytics event for opening the main screen.
        MobclickAgent.onEvent(getActivity(), "Main_fragment");
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        ScoreInfo scoreInfo = (ScoreInfo) AppInfo.getInstance().getCacheData(ScoreInfo.class.getSimpleName());

        String scoreTime = (String) SharedPreferencesUtils.getParam("scoreTime", "");
        // The permission result drives both the analytics event and the prompt below.
        boolean openState = NotificationPermissionUtil.isPermissionOpen(getContext());
        if (!openState) {
            MobclickAgent.onEvent(getActivity(), "notification_close");
        }
        if (!openState) {
            // Stamps now as notificationTimeOne and subtracts notificationTimeTwo, which is
            // written at the end of this block. The limit 2*24*60*60*1000 is 172,800,000 ms; on
            // first run notificationTimeTwo is still 0, so the difference is the whole current
            // epoch time and the dialog shows.
            SharedPreferencesUtils.setParam("notificationTimeOne", System.currentTimeMillis());
            // ask again only if more than two days have passed since the last check
            if (((long) SharedPreferencesUtils.getParam("notificationTimeOne", 0L) - (long) SharedPreferencesUtils.getParam("notificationTimeTwo", 0L)) > 2 * 24 * 60 * 60 * 1000) {
                // The confirm button opens the system notification settings; cancel does nothing.
                ShowDialog.instance.showNormalDialog(getActivity(), "是否打开通知权限？", "打开后，可收到每日十堰头条推送的十堰本地新闻", "忽略", "打开", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object o) {
                        NotificationPermissionUtil.openPermissionSetting(getContext());
                    }

                    @Override
                    public void onCancleClick(Object o) {
                    }
                });
            }
            // Written on every launch with notifications off, so the two-day gap is measured from
            // the previous launch, not from the last time the dialog appeared.
            SharedPreferencesUtils.setParam("notificationTimeTwo", System.currentTimeMillis());
        }

        // This order sets the tab positions; index 0 must stay a NewHomeFragment because the
        // reselect handler casts list.get(0) to that type.
        list.add(new NewHomeFragment());
        list.add(new CircleFragment());
        list.add(new RedEnvelopesFragment());
        list.add(new MainFormFragment());
        list.add(new MainMessageFragment());


        EventBus.getDefault().post(new KeyBackCloseEvent(true));

        ApiConfigInfo apiConfigInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        // The cached tab list is used only when the config exists and its tab bar is non-null and
        // non-empty; otherwise null is passed to the bar.
        List tabbars = null;
        if (apiConfigInfo != null && apiConfigInfo.getData().getTarbar() != null && apiConfigInfo.getData().getTarbar().size() > 0) {
            tabbars = apiConfigInfo.getData().getTarbar();
        }
        mBottomBarLayout.initView(tabbars);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int position) {
                Jzvd.releaseAllVideos();//切换fragment 销毁播放的视频
                // Tapping home while it is already shown still reaches the refresh branch below,
                // even though showFragment returned early.
                showFragment(position);
                // Posts a refresh with the home fragment's current channel; any exception, such as
                // a failed cast, is swallowed and no event is sent.
                if (position == 0 && mBottomBarLayout.getCurrentItem() == position) {
                    try {
                        NewHomeFragment homeFragment = (NewHomeFragment) list.get(0);
                        MainChainnelInfo mainChainnelInfo = homeFragment.getCurrentChannelCode();
                        postTabRefreshEvent(bottomBarItem, position, mainChainnelInfo);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Shows home on startup; mCurrentPos is still -1, so nothing is hidden.
        showFragment(0);

        // Logged-in users get their uid as push alias and are logged in to push; otherwise an
        // empty alias is set.
        if (AppInfo.getInstance().isLogin()) {
            JpushManager.instance.setAlias(getActivity(), AppInfo.getInstance().getUserInfo().getUid());
            JpushUtil.login(AppInfo.getInstance().getUserInfo());
        } else {
            JpushManager.instance.setAlias(getActivity(), "");
        }

        // The dialog is created once; its send callback routes the typed text to replyData.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }

    }

    /**
     * Builds and sends a reply for the stored replyEvent; empty content shows a toast and returns
     * before any request is made.
     */
    public void replyData(String content) {
        if (StringUtils.isEmpty(content)) {
            BaseTools.showToast("请输入回复内容");
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        // Fields depend on type: 2 sets pid only, 1 sets pid, rid and ruid (from getRruid), and 3
        // sets pid and rid. Any other type sends just the content and uid.
        if(replyEvent.getType()==2){
            baseRequest.setPid(replyEvent.getPid());
        }else if(replyEvent.getType()==1){
            baseRequest.setPid(replyEvent.getPid());
            baseRequest.setRid(replyEvent.getRid());
            baseRequest.setRuid(replyEvent.getRruid());
        }else if(replyEvent.getType()==3){
            baseRequest.setPid(replyEvent.getPid());
            baseRequest.setRid(replyEvent.getRid());
        }
        baseRequest.setContent(content);
        // The uid is attached only for a logged-in user.
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(baseRequest, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {
                ApiBaseInfo apiBaseInfo = (ApiBaseInfo) baseInfo;
                // Code 200 clears the stored event and posts RefreshEvent; any other code shows
                // retinfo as a toast, and transport errors are ignored.
                if (apiBaseInfo.getCode() == 200) {
                    replyEvent = null;
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy delivers events for the whole
        // fragment lifetime, including while it is hidden behind another screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed if they were created, so they do not outlive the fragment.
        EventBus.getDefault().unregister(this);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    /**
     * The last share dialog created, kept so onDestroy can dismiss it.
     */
    private ShareDialog shareDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleShareEvent circleShareEvent) {
        if (getUserVisibleHint() && isResumed()) {
            ActionInfo actionInfo = new ActionInfo();
            // Tags the share with ActionInfo.动态详情 and the content id before handing it to the
            // dialog.
            actionInfo.setActiontype(ActionInfo.动态详情);
            actionInfo.setContentid(circleShareEvent.getContentid());
            shareDialog = new ShareDialog(getActivity(), circleShareEvent.getTitle(), circleShareEvent.getDes(), circleShareEvent.getImage(), circleShareEvent.getUrl(),circleShareEvent.getTuid(), circleShareEvent.getContentid(), circleShareEvent.getRecomment(), R.style.dialog_center,actionInfo);
            shareDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent deleteEvent) {
        if (getUserVisibleHint() && isResumed()) {
            // If the post's tuid equals the logged-in uid, the post is deleted; otherwise it is
            // reported. Both request results are ignored.
            if (deleteEvent.getTuid().equals(AppInfo.getInstance().getUserInfo().getUid())) {
                HttpUtil.instance.deleteCircle(deleteEvent.getContentid(), new HttpUtil.ResultInterface() {
                    @Override
                    public void success(BaseInfo baseInfo) {

                    }

                    @Override
                    public void error(String msg) {

                    }
                });
            } else {
                HttpUtil.instance.reportCircle(deleteEvent.getContentid(), deleteEvent.getTuid());
            }

        }
    }

    private ReleaseDialog dialog;

    InputTextMsgDialog inputTextMsgDialog;
    /**
     * Reply target set by the reply handler and read by replyData; it is cleared after a
     * successful reply.
     */
    private ReplyEvent replyEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent replyEvent){
        // Stores the event, shows the shared input dialog and sets its hint to a reply prefix
        // followed by the target name.
        if (getUserVisibleHint() && isResumed()) {
            this.replyEvent = replyEvent;
            inputTextMsgDialog.show();

            inputTextMsgDialog.setHint("回复:" + replyEvent.getRname());
        }
    }

    private IntegralDialog integralDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MobleEvent mobleEvent) {
        // Opens the dialer prefilled through a tel: URI; ACTION_DIAL does not place the call. This
        // handler is not gated by visibility.
        String mobile = mobleEvent.getMobile();
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + mobile));
        startActivity(dialIntent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompletedEvent(TabRefreshCompletedEvent tabRefreshCompletedEvent) {
        // When a home refresh finishes, stops the loading animation on item 0, restores its
        // selected icon and marks it selected.
        BottomBarItem bottomBarItem = mBottomBarLayout.getBottomItem(0);
        cancelTabLoading(bottomBarItem);
        bottomBarItem.setIconSelectedResourceId(R.drawable.tab_01_select);
        bottomBarItem.setStatus(true);
    }

    private void cancelTabLoading(BottomBarItem bottomBarItem) {
        // Cancels only when an animation is attached to the icon.
        Animation animation = bottomBarItem.getImageView().getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleRecommentEvent circleRecommentEvent) {
        // Sends a recommend request for the content id; the result is ignored.
        HttpUtil.instance.recommentCircle(circleRecommentEvent.getContentid(), new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {

            }

            @Override
            public void error(String msg) {

            }
        });
    }
}
