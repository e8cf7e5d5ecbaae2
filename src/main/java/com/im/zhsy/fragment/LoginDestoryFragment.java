/*
 * Account deletion screen: the user enters a phone number, asks for an SMS code, then confirms
 * deletion in a dialog. sendCode and submit check the fields and pass a BaseRequest to
 * LoginUserPresenter, whose callbacks (onSendcodeSuccess, onDestorySuccess, onError) drive the UI.
 * The resend countdown on tv_send starts only after a code-200 reply to the send request. The view
 * fields are filled by LoginDestoryFragment_ViewBinding, and clicks reach onClick through it.
 */
package com.im.zhsy.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.common.JpushManager;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.LoginUserPresenter;
import com.im.zhsy.presenter.view.LoginUserView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户注销页面
 *
 */
public class LoginDestoryFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {
    public static LoginDestoryFragment getInstance(){
        return new LoginDestoryFragment();
    }
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.et_tel)
    EditText et_tel;

    @BindView(R.id.et_code)
    EditText et_code;



    /**
     * Counts down 120000 ms in 1000 ms steps; onTick shows whole seconds left, for example 45500
     * ms remaining shows "45S", and keeps tv_send unclickable until onFinish restores its label
     * and clickability.
     */
    private CountDownTimer timer=new CountDownTimer(120000, 1000) {

        public void onTick(long millisUntilFinished) {
            tv_send.setText((millisUntilFinished / 1000) + "S");
            tv_send.setClickable(false);
        }

        public void onFinish() {
            tv_send.setEnabled(true);
            tv_send.setClickable(true);
            tv_send.setText("获取验证码");
        }
    };
    @Override
    protected int getContentResId() {
        return R.layout.fragment_login_destory;
    }

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void loadData() {

    }



    /**
     * 发送验证码
     */
    public void sendCode(){
        String tel=et_tel.getText().toString();
        // Only emptiness is checked; no format check is made on the number before it is sent.
        if (StringUtils.isEmpty(tel)){
            BaseTools.showToast("请输入手机号");
            return;
        }

        // The code request carries only the mobile number, unlike the deletion request below,
        // which also carries uid and code.
        BaseRequest request=new BaseRequest();
        request.setMobile(tel);
        mPresenter.sendCode(request);
    }

    /**
     * 账号注销
     */
    public void submit(){
        String tel=et_tel.getText().toString();
        String code=et_code.getText().toString();
        if (StringUtils.isEmpty(tel)){
            BaseTools.showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)){
            BaseTools.showToast("请输入验证码");
            return;
        }
        BaseRequest request=new BaseRequest();
        // Reads the uid from the current user in AppInfo, so this path expects a logged-in user.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setMobile(tel);
        request.setMcode(code);
        // The progress dialog opened here is closed by onDestorySuccess or onError, whichever
        // callback arrives.
        showDialog("注销中...");
        mPresenter.loginDestory(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, so the timer no longer writes to
        // tv_send after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Called through the binding's click listeners for the three ids; pressing tv_login only opens
     * a confirmation dialog, and submit runs only from its "注销" button.
     */
    @Override
    @OnClick({R.id.tv_login,R.id.tv_send,R.id.iv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login) {
            MobclickAgent.onEvent(getActivity(),"click_login_sumit");
            ShowDialog.instance.showNormalDialog(getActivity(), "是否注销？", "注销用户后，当前用户所有信息都讲同步删除哦", "取消", "注销", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object params) {
                    submit();
                }
                @Override
                public void onCancleClick(Object params) {
                }
            });
        } else if (v.getId() == R.id.tv_send) {
            MobclickAgent.onEvent(getActivity(),"click_login_send");
            sendCode();
        }else if (v.getId()==R.id.iv_close){
            getActivity().finish();
        }
    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo data, String msg) {
        // Both branches show the server's retinfo; only a code of 200 starts the countdown.
        if (data.getCode()==200){
            BaseTools.showToast(data.getRetinfo());
            timer.start();
        }else {
            BaseTools.showToast(data.getRetinfo());
        }
    }

    @Override
    public void onSuccess(ApiUserInfo data, String msg) {
        dismissDialog();
        if (data.getCode()==200){
            // On code 200 the returned user data is stored through AppInfo.login; any other code
            // only shows the message.
            AppInfo.getInstance().login(data.getData());
        }else{
            BaseTools.showToast(data.getRetinfo());
        }
    }

    @Override
    public void onDestorySuccess(ApiBaseInfo data, String msg) {
        dismissDialog();
        // Local logout and finish happen only for a code-200 reply; other codes only show the message.
        if (data.getCode()==200){
            AppInfo.getInstance().loginout();
            getActivity().finish();
            // The push alias is cleared after the local logout so this device is no longer tied to
            // the deleted account's alias.
            JpushManager.instance.setAlias(getActivity(), "");
        }else{
            BaseTools.showToast(data.getRetinfo());
        }
    }

    @Override
    public void onError() {
        // Dismisses the dialog whether a deletion or a code request failed, then shows a generic
        // network message.
        dismissDialog();
        BaseTools.showToast("网络异常，请稍后重试");
    }

    /**
     * Required by LoginUserView; this screen does nothing with password or upload replies.
     */
    @Override
    public void onPassSuccess(ApiCodeInfo data, String msg) {

    }

    @Override
    public void onUploadSuccess(ApiUploadInfo data, String msg) {

    }
}
