/*
 * Runs the withdrawal of an amount passed in the fragment arguments. A tap on submit checks the
 * entered account name. It then looks at whether a WEIXIN openid is held in wechatid and whether
 * the stored user is flagged as bound (isbindweixin), and from that either asks to bind, starts
 * platform authorization, sends a bind request or posts the withdrawal. Results come back through
 * the ActivityView callbacks and authListener, which feed into submit or commit until both
 * conditions hold. For example, a first tap with no openid and flag 0 runs the dialog, thirdLogin,
 * onComplete, weixinLogin, onLoginSuccess, then submit again, which now reaches commit.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.ActivityPresenter;
import com.im.zhsy.presenter.view.ActivityView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineMoneyWithdrawalFragment extends NewBaseFragment<ActivityPresenter> implements ActivityView {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_money)
    ContentTextView tv_money;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * paymethod "1" makes thirdLogin use WEIXIN and "2" ALIPAY; wechatid keeps the openid from
     * authorization for the fragment's lifetime, so later taps skip authorization.
     */
    private String paymethod = "1", username, wechatid = null, alipayid;
    private int status = 0;
    /**
     * Whole amount, read once in initView and sent as text by commit.
     */
    private int money = 0;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_money_withdrawal;
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Needs an arguments bundle; a missing "money" key gives 0.
        money = getArguments().getInt("money");
        tv_money.setText("" + money);

        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_title);
    }

    @Override
    protected void loadData() {

    }

    public void submit() {
        username = et_name.getText().toString();
        if (StringUtils.isEmpty(username)) {
            BaseTools.showToast("请输入提现账户的姓名");
            return;
        }

        // Reset on every tap, so thirdLogin always takes the WEIXIN branch from here.
        paymethod = "1";
        // The four branches cover each pair of openid absent/present and flag 0/1; a flag value
        // other than 0 or 1 matches none, and the tap does nothing.
        if (StringUtils.isEmpty(wechatid) && AppInfo.getInstance().getUserInfo().getIsbindweixin() == 0) {
            ShowDialog.instance.showNormalDialog(getContext(), "绑定微信号", "当前手机号尚未绑定微信号，绑定微信后才可提现！", "再次再说", "立即绑定", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object data) {
                    thirdLogin();
                }

                @Override
                public void onCancleClick(Object data) {
                }
            });
        } else if (StringUtils.isEmpty(wechatid) && AppInfo.getInstance().getUserInfo().getIsbindweixin() == 1) {
            // Already flagged bound but no openid yet: authorize directly, and onComplete then
            // commits.
            thirdLogin();
        } else if (!StringUtils.isEmpty(wechatid) && AppInfo.getInstance().getUserInfo().getIsbindweixin() == 0) {
            // Openid held but not yet bound: the dialog's confirm sends the bind request without
            // authorizing again.
            ShowDialog.instance.showNormalDialog(getContext(), "绑定微信号", "当前手机号尚未绑定微信号，绑定微信后才可提现！", "再次再说", "立即绑定", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object data) {
                    weixinLogin();
                }

                @Override
                public void onCancleClick(Object data) {
                }
            });
        } else if (!StringUtils.isEmpty(wechatid) && AppInfo.getInstance().getUserInfo().getIsbindweixin() == 1) {
            commit();
        }
    }

    /**
     * Sends the withdrawal with the current money, name, paymethod and openid; the progress dialog
     * opened after the request is closed by onPostSuccess or onError.
     */
    public void commit() {

        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setMoney(money + "");
        request.setUsername(username);
        request.setPaymethod(paymethod);
        request.setWechatid(wechatid);
        mPresenter.submitMoney(request);
        showDialog("提现中");
    }

    @Override
    public void onGetSuccess(ActivityInfo info, String msg) {

    }

    @Override
    public void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> list, String msg) {

    }

    @Override
    public void onPostSuccess(ApiBaseInfo info, String msg) {

        // Lets subscribers such as the envelopes list reload before this screen's activity is
        // finished.
        EventBus.getDefault().post(new MoneyUpdate());
        dismissDialog();
        getActivity().finish();
    }

    @Override
    public void onLoginSuccess(ApiBaseInfo info, String msg) {
        // Bind succeeded: the flag is set and saved locally, so the repeated submit finds both
        // openid and flag set and commits.
        BaseTools.showToast(info.getRetinfo());
        UserInfo info_user = AppInfo.getInstance().getUserInfo();
        info_user.setIsbindweixin(1);
        AppInfo.getInstance().saveUserInfo(info_user);
        submit();
    }

    @Override
    public void onError() {
        dismissDialog();
    }

    /**
     * Asks the platform for user info through authListener; a paymethod other than "1" or "2" does
     * nothing, and a thrown exception is only shown as a toast.
     */
    public void  thirdLogin(){
        try {
            if (paymethod.equals("1")) {
                UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
            } else if (paymethod.equals("2")) {
                UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.ALIPAY, authListener);

            }
        } catch (Exception e) {
            BaseTools.showToast(e.getMessage());
        }
    }

    /**
     * Binds the held openid to the user's uid; the reply arrives at onLoginSuccess.
     */
    public void weixinLogin() {
        BaseRequest request = new BaseRequest();
        request.setWeixin(wechatid);
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.login(request);
    }

    /**
     * Receives the authorization result started by thirdLogin.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Of these values only openid is kept; the rest are only logged.
            String uid = data.get("uid");
            String openid = data.get("openid");
            String unionid = data.get("unionid");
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

            wechatid = openid;

            // Unbound users bind first and reach commit through onLoginSuccess and submit; bound
            // users commit at once.
            if (AppInfo.getInstance().getUserInfo().getIsbindweixin() == 0) {
                weixinLogin();
            } else {
                commit();
            }
        }

        // On failure or cancel wechatid is left unchanged, so the next tap goes through
        // authorization again.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            BaseTools.showToast("失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            BaseTools.showToast("取消了");
        }
    };

    @Override
    @OnClick({R.id.iv_back,R.id.tv_submit})
    public void onClick(View view) {
        // Back closes the hosting activity without submitting; submit starts the flow above.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
