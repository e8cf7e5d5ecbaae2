/*
 * The "mine" screen. It shows the current user's name, avatar and signature, or a login prompt,
 * and shows or hides two promotion rows based on cached config. Taps on nineteen views are routed
 * to other screens. Many of those destinations require login, and for them a logged-out tap opens
 * the login flow instead. The fragment stays registered with EventBus for its whole lifetime, so a
 * UserEvent either refreshes the header or closes the activity when the user is logged out. It has
 * no presenter: createPresenter returns null and loadData does nothing.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends NewBaseFragment {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.rl_user)
    RelativeLayout rl_user;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_circle)
    TextView tv_circle;
    @BindView(R.id.tv_form)
    TextView tv_form;
    @BindView(R.id.tv_suggest)
    TextView tv_suggest;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_myintegral)
    TextView tv_myintegral;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_broke)
    TextView tv_broke;
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_life)
    TextView tv_life;
    @BindView(R.id.sv_all)
    ScrollView sv_all;
    @BindView(R.id.rl_luck)
    RelativeLayout rl_luck;
    @BindView(R.id.rl_mine_dynamic)
    RelativeLayout rl_mine_dynamic;

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    protected int getContentResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View contentView) {
        // Sets a black status bar and pads the title bar through DeviceInfoUtils before the
        // content is filled.
        DeviceInfoUtils.setStatusBar(getActivity(),Color.BLACK);
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_title);
        // An analytics event is logged every time the view is initialised.
        MobclickAgent.onEvent(getActivity(), "click_wode");
        // 用户相关
        if (AppInfo.getInstance().isLogin()) {
            setUser(AppInfo.getInstance().getUserInfo());
        } else {
            tv_name.setText("请登录");
            tv_des.setText("登录后可使用更多功能哦");
        }
        // The config comes from the AppInfo cache, keyed by the class's simple name, and may be
        // missing; that is why every level is null-checked below.
        ApiConfigInfo apiConfigInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
        // Both rows are shown only when config, data and activity all exist and isShow equals 1.
        // Any missing level or any other isShow value hides both.
        if (apiConfigInfo != null && apiConfigInfo.getData() != null && apiConfigInfo.getData().getActivity() != null && apiConfigInfo.getData().getActivity().getIsShow() == 1) {
            rl_money.setVisibility(View.VISIBLE);
            rl_luck.setVisibility(View.VISIBLE);
        } else {
            rl_money.setVisibility(View.GONE);
            rl_luck.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header directly from the given UserInfo; it is also called again from the
     * UserEvent handler.
     */
    public void setUser(UserInfo userInfo) {
        tv_name.setText(userInfo.getNickname());
        iv_user.setImageURI(Uri.parse(userInfo.getHeadpic()));
        tv_des.setText(userInfo.getSignature());
    }

    @OnClick({R.id.iv_back, R.id.tv_circle, R.id.iv_setting, R.id.tv_broke, R.id.rl_mine_dynamic, R.id.tv_suggest, R.id.tv_collect, R.id.tv_history, R.id.rl_user,
            R.id.tv_reply, R.id.tv_pass, R.id.tv_form, R.id.tv_myintegral, R.id.tv_invite, R.id.tv_integral, R.id.tv_life, R.id.tv_look, R.id.rl_money, R.id.rl_luck})
    @Override
    public void onClick(View view) {
        // A single if/else chain on the view id; only the branch for the tapped view runs.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_setting) {
            MobclickAgent.onEvent(getActivity(), "click_mine_setting");
            SharedFragmentActivity.startFragmentActivity(getActivity(), SettingFragment.class, null);
        } else if (view.getId() == R.id.tv_broke) {
            // Opens a fixed circle detail with content id "62" and an empty type, without checking
            // login.
            MobclickAgent.onEvent(getActivity(), "click_mine_baoliao");
            ActionInfo actionInfo=new ActionInfo();
            actionInfo.setActiontype(ActionInfo.圈子详情);
            actionInfo.setContentid("62");
            actionInfo.setType("");
            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
        } else if (view.getId() == R.id.tv_suggest) {
            MobclickAgent.onEvent(getActivity(), "click_mine_suggest");
            // Pattern used by most branches below: with a login, open the target; without one,
            // start LoginUtil's login flow and open nothing.
            if (AppInfo.getInstance().isLogin()) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.聊天详情);
                actionInfo.setContentid("000160000");
                actionInfo.setTitle("头条客服");
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_collect) {
            MobclickAgent.onEvent(getActivity(), "click_mine_shoucang");
            SharedFragmentActivity.startFragmentActivity(getActivity(), MineCollectListFragment.class, null);
        } else if (view.getId() == R.id.tv_history) {
            MobclickAgent.onEvent(getActivity(), "click_mine_lishi");
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getActivity(), MineHistoryListFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.rl_user) {
            // rl_user, tv_circle and tv_form all open the own-user detail for the logged-in uid
            // and log the same event. rl_user and tv_circle pass type "0", and tv_form passes "1".
            if (AppInfo.getInstance().isLogin()) {
                MobclickAgent.onEvent(getActivity(), "click_mine_userdetail");
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(AppInfo.getInstance().getUserInfo().getUid());
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setType("0");
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_reply) {
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(), NewMineCommentListFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_pass) {
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(), PassFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_circle) {
            if (AppInfo.getInstance().isLogin()) {
                MobclickAgent.onEvent(getActivity(), "click_mine_userdetail");
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(AppInfo.getInstance().getUserInfo().getUid());
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setType("0");
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_form) {
            if (AppInfo.getInstance().isLogin()) {
                MobclickAgent.onEvent(getActivity(), "click_mine_userdetail");
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(AppInfo.getInstance().getUserInfo().getUid());
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setType("1");
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_myintegral) {
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(), MyIntegralFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_invite) {
            // tv_invite, tv_integral and tv_life open their screens without a login check.
            SharedFragmentActivity.startFragmentActivity(getContext(), InviteCodeFragment.class, null);
        } else if (view.getId() == R.id.tv_integral) {
            Bundle bundle = new Bundle();
            // The web fragment receives the page to load in its "url" argument.
            bundle.putString("url", "https://app.example/api/v3/shop/shoplist");
            SharedFragmentActivity.startFragmentActivity(getContext(), ShopWebviewFragment.class, bundle);
        } else if (view.getId() == R.id.tv_life) {
            SharedFragmentActivity.startFragmentActivity(getContext(), LocalLifeFragment.class, null);
        } else if (view.getId() == R.id.tv_look) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "dynamicview");
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleUserLookListFragment.class, bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.rl_money) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                SharedFragmentActivity.startFragmentActivity(getContext(), MineMoneyFragment.class, bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.rl_luck) {
            // Re-reads the config when tapped and does nothing unless the activity entry is still
            // present with isShow equal to 1; the entry's url is then opened as a web action.
            ApiConfigInfo apiConfigInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
            if (apiConfigInfo != null && apiConfigInfo.getData() != null && apiConfigInfo.getData().getActivity() != null && apiConfigInfo.getData().getActivity().getIsShow() == 1) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl(apiConfigInfo.getData().getActivity().getUrl());
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        } else if (view.getId() == R.id.rl_mine_dynamic) {
            if (AppInfo.getInstance().isLogin()) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.我的获奖贴);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the subscription to the
        // fragment's lifetime, not to its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent userEvent) {
        // Logged in: the header is refreshed from the current user. Logged out: the host activity
        // is closed.
        if (AppInfo.getInstance().isLogin()) {
            setUser(AppInfo.getInstance().getUserInfo());
        } else {
            getActivity().finish();
        }
    }
}
