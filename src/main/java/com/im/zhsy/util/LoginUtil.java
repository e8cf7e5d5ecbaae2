/*
 * Entry points for signing in: an enum singleton whose login opens LoginFragment in
 * SharedFragmentActivity, while the one-key path goes through GYManager. ePreLogin asks GYManager
 * to pre-fetch with both callbacks empty. eLogin runs setCustomConfig, then opens the SDK's
 * authorization page styled by getConfig. On success it records an analytics event, shows a toast
 * and closes the SDK page. It then reads a token from the response JSON and passes it with the
 * gyuid to HttpUtil.loginOneKey.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.cta.ELoginThemeConfig;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.LoginFragment;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/***
 * 一键登录跟验证码登录
 */

public enum LoginUtil {
    /**
     * The single enum constant acts as the shared instance; callers use LoginUtil.instance.
     */
    instance;
    public  void login(Context mContext){
        // Null is passed as the extra argument, so LoginFragment opens with no arguments.
        SharedFragmentActivity.startFragmentActivity(mContext,
                LoginFragment.class,null);
    }
    /**
     * 一键登录拉取运营商token
     */
    public  void ePreLogin() {
        // Both callbacks are empty, so neither success nor failure of the pre-fetch is reported or
        // retried; 5000 is the first argument the SDK receives.
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
            }
            @Override
            public void onFailed(GYResponse gyResponse) {
            }
        });
    }

    /**
     * 自定义授权页面 自定义一键登录
     */
    private void eLogin( final Context context) {
        //自定义授权页面 设置参数
        setCustomConfig(context);
        // getConfig builds a fresh theme on every call, so changes to the builder take effect on
        // the next login attempt.
        GYManager.getInstance().eAccountLogin(getConfig(), new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                MobclickAgent.onEvent(context,"click_gtlogin");
                BaseTools.showToast("登录成功");
                // The authorization page is closed and the one-key session cancelled before the
                // token is parsed, so the page closes even if parsing later fails.
                GYManager.getInstance().finishAuthActivity();
                GYManager.getInstance().cancelELogin();
                try {
                    // The message is expected to be JSON with data.token; a missing key or
                    // malformed text throws, is printed, and loginOneKey is then never called.
                    JSONObject dataobj= new JSONObject(gyResponse.getMsg());
                    String token=  dataobj.getJSONObject("data").getString("token");
                    HttpUtil.instance.loginOneKey(gyResponse.getGyuid(),token);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // On failure only the authorization page is closed; no toast or retry follows.
            @Override
            public void onFailed(GYResponse gyResponse) {
                // 拉取授权页失败
                GYManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * String arguments such as "login_bg" and "gy_left_black" name app resources; the numbers are
     * sizes, colors and vertical offsets on the SDK's page.
     */
    private ELoginThemeConfig getConfig() {
        ELoginThemeConfig.Builder builder = new ELoginThemeConfig.Builder();
        // 窗口背景图
        builder.setAuthBGImgPath("login_bg")
                .setStatusBar(Color.WHITE, Color.WHITE,true)
                .setAuthNavLayout(Color.WHITE, 49, true,false)
                .setAuthNavTextView("一键登录", Color.BLACK,17,false,"服务条款",Color.BLACK,17).setAuthNavTextViewTypeface(Typeface.DEFAULT_BOLD,Typeface.DEFAULT_BOLD)
                .setAuthNavReturnImgView("gy_left_black", 24, 24, false, 12)
                .setLogoImgView("ic_launcher", 71, 71, false, 125, 0, 0)
                .setNumberView(Color.BLACK,24,200, 0, 0).setNumberViewTypeface(Typeface.defaultFromStyle(Typeface.ITALIC))
                .setSwitchView("切换账号",0xFF3973FF, 14, false, 249, 0, 0)
                .setSwitchAccHidden(true)
             .setSwitchViewTypeface(Typeface.DEFAULT)
                .setLogBtnLayout("button_submit", 268, 36, 324, 0, 0)
                .setLogBtnTextView("一键登录", 0xFFFFFFFF, 15)
                .setSloganView(Color.GRAY, 10, 382, 0, 0).setSloganViewTypeface(Typeface.defaultFromStyle(Typeface.ITALIC))
                .setPrivacyLayout(256, 0, 18, 0).setPrivacyCheckBox("login_unchecked","login_checked",true,9,9)
                .setPrivacyClauseView(Color.GRAY,Color.BLACK,10).setPrivacyTextView("登录即认可","和","、","并使⽤本机号码登录")
                .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.ITALIC),Typeface.DEFAULT_BOLD)

                .setPrivacyClauseText("","","用户协议","http://portal.example/index.php?s=/Api/Index/agreement&id=59","隐私协议","http://portal.example/index.php?s=/Api/Index/agreement&id=58") //"" h5 或者 文本
                .setPrivacyUnCheckedToastText("请同意服务条款"); //勾选框未被勾选时 toast 显示文案
        // The returned config is used only for the eAccountLogin call that requested it.
        return builder.build();
    }

    /***
     * 用户自定义弹框主题
     * @param context
     */
    private void setCustomConfig(final Context context) {

    }


}
