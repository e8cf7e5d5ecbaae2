/*
 * Shows a login screen with phone-code and password tabs and WeChat or QQ sign-in through the
 * Umeng social SDK. A platform auth result reaches thidrLogin, which sends a login request through
 * LoginUserPresenter with the platform id and location. It shows a progress dialog and stores the
 * returned profile in fields. onSuccess and onError dismiss the dialog. A success either logs the
 * user in through AppInfo or opens BindingTelFragment with the stored profile. The fragment is
 * registered on EventBus from onCreate to onDestroy and closes its activity when a UserEvent
 * arrives.
 */
package com.im.zhsy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.LoginUserPresenter;
import com.im.zhsy.presenter.view.LoginUserView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Tab pages and titles are given to FragmentAdapter in the order they are added.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPassSuccess(ApiCodeInfo dataInfo, String message) {

    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo dataInfo, String message) {

    }

    /**
     * Shared by wxLogin and qqLogin; onComplete turns the platform's result map into a thidrLogin
     * call.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String uid = data.get("uid");
            String openid = data.get("openid");
            String unionid = data.get("unionid");
            String access_token = data.get("access_token");
            String expires_in = data.get("expires_in");
            String name = data.get("name");
            String gender = data.get("gender");
            String iconurl = data.get("iconurl");
            Log.e("openid", "onStart授权完成: " + openid);
            Log.e("unionid", "onStart授权完成: " + unionid);
            Log.e("expires_in", "onStart授权完成: " + expires_in);
            Log.e("uid", "onStart授权完成: " + uid);
            Log.e("name", "onStart授权完成: " + name);
            Log.e("gender", "onStart授权完成: " + gender);
            Log.e("iconurl", "onStart授权完成: " + iconurl);
            // The source code is "1" for QQ (openid plus access token) and "2" for WeChat (openid
            // only). It is "3" for Sina, which passes the access token in the openid slot. Any
            // other platform is ignored.
            if (platform == SHARE_MEDIA.QQ) {
                thidrLogin(name, gender, iconurl, openid, access_token, "1");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                thidrLogin(name, gender, iconurl, openid, null, "2");
            } else if (platform == SHARE_MEDIA.SINA) {
                thidrLogin(name, gender, iconurl, access_token, null, "3");
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            BaseTools.showToast("失败了");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            BaseTools.showToast("取消了");
        }
    };

    @Override
    protected void initView(View view) {
        tableHomeList.add(new TableHome(LoginTelFragment.getInstance(), "手机登录"));
        tableHomeList.add(new TableHome(LoginPassFragment.getInstance(), "密码登录"));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(fragmentAdapter);
        // A limit of 3 is more than the two pages, so neither tab's fragment is torn down when
        // switching tabs.
        pager.setOffscreenPageLimit(3);
        xTabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void wxLogin() {
        // Only the WeChat call is wrapped, and any thrown exception's message is shown as a toast.
        try {
            UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }
    }

    public void qqLogin() {
        UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
    }

    /**
     * These fields hold the last third-party profile so onSuccess can forward it to the binding
     * screen.
     */
    private String name, gender, iconurl, openid, token, source;

    /**
     * 第三方登录
     */
    public void thidrLogin(String name, String gender, String iconurl, String openid, String token, String source) {
        // An empty openid or source skips the request entirely, so no dialog appears.
        if (!StringUtils.isEmpty(openid) && !StringUtils.isEmpty(source)) {
            BaseRequest baseRequest = new BaseRequest();
            // The source decides which request field carries the platform id; only QQ also sends a
            // token.
            if (source.equals("1")) {
                baseRequest.setQq(openid);
                baseRequest.setQqtoken(token);
            } else if (source.equals("2")) {
                baseRequest.setWeixin(openid);
            } else if (source.equals("3")) {
                baseRequest.setWeibo(openid);
            }
            // Location numbers are turned into strings by appending them to an empty string.
            baseRequest.setLat(AppInfo.getInstance().getLat() + "");
            baseRequest.setLng(AppInfo.getInstance().getLng() + "");
            // dismissDialog is called from onSuccess and onError.
            showDialog("登录中...");
            mPresenter.login(baseRequest);
            // These values are stored for onSuccess, which reads them when building the binding
            // screen's bundle.
            this.name = name;
            this.gender = gender;
            this.iconurl = iconurl;
            this.openid = openid;
            this.token = token;
            this.source = source;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so events stop once the
        // fragment is destroyed.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here lets onEventMainThread receive UserEvent for the whole life of the
        // fragment.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        // Any UserEvent delivered on the main thread closes the login activity.
        getActivity().finish();
    }

    @Override
    public void onError() {
        // The dialog shown in thidrLogin is dismissed before the failure toast.
        dismissDialog();
        BaseTools.showToast("登录失败");
    }

    @OnClick({R.id.iv_wechat, R.id.iv_qq, R.id.iv_close})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_wechat) {
            MobclickAgent.onEvent(getActivity(), "click_login_wechat");
            wxLogin();
        } else if (v.getId() == R.id.iv_qq) {
            MobclickAgent.onEvent(getActivity(), "click_login_qq");
            qqLogin();
        } else if (v.getId() == R.id.iv_close) {
            getActivity().finish();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo dataInfo, String message) {

    }

    @Override
    public void onSuccess(ApiUserInfo dataInfo, String message) {
        dismissDialog();
        // Code 200 without user data opens the phone-binding screen with the stored profile; with
        // data, AppInfo logs the user in.
        if (dataInfo.getCode() == 200) {//成功
            if (dataInfo.getData() == null) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("gender", gender);
                bundle.putString("iconurl", iconurl);
                bundle.putString("openid", openid);
                bundle.putString("token", token);
                bundle.putString("type", source);
                SharedFragmentActivity.startFragmentActivity(getContext(), BindingTelFragment.class, bundle);
            } else {
                AppInfo.getInstance().login(dataInfo.getData());
            }
        } else if (dataInfo.getCode() == 400) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("gender", gender);
            bundle.putString("iconurl", iconurl);
            bundle.putString("openid", openid);
            bundle.putString("type", source);
            bundle.putString("token", token);
            SharedFragmentActivity.startFragmentActivity(getContext(), BindingTelFragment.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
