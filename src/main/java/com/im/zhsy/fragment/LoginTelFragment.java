/*
 * SMS-code login screen. Tapping the send link calls sendCode, which posts the phone number to the
 * presenter, and onSendcodeSuccess starts a 120-second countdown on that link when the server
 * answers 200. submit checks the phone number, the code and the terms box, then sends the phone
 * number, code and location through the presenter's login call behind a progress dialog. onSuccess
 * or onError closes that dialog. yanzheng shows a four-digit picture captcha dialog and calls
 * sendCode once the typed text matches it. The countdown timer is a field shared by the send
 * callback and onDestroy, which cancels it.
 */
package com.im.zhsy.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.LoginUserPresenter;
import com.im.zhsy.presenter.view.LoginUserView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.RxCaptcha;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.tdialog.TDialog;
import com.im.zhsy.view.tdialog.base.BindViewHolder;
import com.im.zhsy.view.tdialog.listener.OnBindViewListener;
import com.im.zhsy.view.tdialog.listener.OnViewClickListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 验证码登录界面
 */

public class LoginTelFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    public static LoginTelFragment getInstance() {
        LoginTelFragment registFragment = new LoginTelFragment();
        return registFragment;
    }

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_login_tel;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onUploadSuccess(ApiUploadInfo apiUploadInfo, String retinfo) {

    }

    @Override
    public void onSuccess(ApiUserInfo apiUserInfo, String retinfo) {
        dismissDialog();
        // On 200 the user data goes straight to AppInfo.login; any other code shows the server's
        // message and leaves the user on this screen.
        if (apiUserInfo.getCode() == 200) {
            AppInfo.getInstance().login(apiUserInfo.getData());
        }else {
            BaseTools.showToast(apiUserInfo.getRetinfo());
        }
    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo apiMsgInfo, String retinfo) {
        // Both branches show the server's message; only code 200 starts the resend countdown, so
        // after a rejected request the link can be tapped again at once.
        if (apiMsgInfo.getCode() == 200) {
            BaseTools.showToast(apiMsgInfo.getRetinfo());
            timer.start();
        }else{
            BaseTools.showToast(apiMsgInfo.getRetinfo());
        }
    }

    @Override
    public void onPassSuccess(ApiCodeInfo apiCodeInfo, String retinfo) {

    }

    @Override
    public void onError() {
        dismissDialog();
        BaseTools.showToast("登录失败");
    }

    public void yanzheng(){
        // Stops before building the dialog when no phone number is entered, since a correct
        // captcha leads straight to sendCode.
        if (StringUtils.isEmpty(et_tel.getText().toString())){
            BaseTools.showToast("请输入手机号");
            return;
        }
        // The dialog view is inflated here so the captcha image and input can be reached before
        // the dialog exists; this local et_code is the dialog's input and hides the fragment's
        // field of the same name.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_code, null);
        EditText et_code = dialogView.findViewById(R.id.et_code);
        ImageView codeImage = dialogView.findViewById(R.id.iv_code);

        // Draws a four-digit numeric captcha, sized from dp to pixels, into codeImage; the
        // expected text is read back later through RxCaptcha.build().getCode().
        RxCaptcha.build()
                .codeLength(4)
                .fontSize(DeviceInfoUtils.fromDipToPx(getContext(),14))
                .backColor(getResources().getColor(R.color.bgcolor))
                .size(DeviceInfoUtils.fromDipToPx(getContext(),60), DeviceInfoUtils.fromDipToPx(getContext(),40))
                .type(RxCaptcha.TYPE.NUMBER)
                .into(codeImage);

        // The dialog takes 0.8 of the screen width and routes taps on the captcha image, the
        // cancel icon and the input to the click listener below.
        TDialog tDialog = new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_code)
                .setDialogView(dialogView)         //自定义布局
                .setScreenWidthAspect(getActivity(), 0.8f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)                     //设置dialog的遮罩透明度 0-1f
                .setGravity(Gravity.CENTER)             //设置dialog显示的位置
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                    }
                })
                .addOnClickListener(R.id.iv_code,R.id.iv_cancle,R.id.et_code)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Tapping the captcha image calls createCode and tapping the cancel icon
                        // closes the dialog; taps on the input have no case and fall through doing
                        // nothing.
                        switch (view.getId()) {
                            case R.id.iv_code:
                                RxCaptcha.build().createCode();
                                break;
                            case R.id.iv_cancle:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();

        // 输入与图形验证码一致时关闭弹窗并发送短信验证码
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check runs on every text change. For a captcha of 4721, typing 4, 47 and 472
                // does nothing, and 4721 closes the dialog and calls sendCode.
                if (et_code.getText().toString().equals(RxCaptcha.build().getCode())){
                    tDialog.dismiss();
                    sendCode();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    public void sendCode(){
        String mobile = et_tel.getText().toString();
        // The empty-phone check is repeated because the send link calls sendCode directly, not
        // only through yanzheng.
        if (StringUtils.isEmpty(mobile)){
            BaseTools.showToast("请输入手机号");
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setMobile(mobile);
        mPresenter.sendCode(baseRequest);
    }
    public void submit(){
        String mobile = et_tel.getText().toString();
        String code = et_code.getText().toString();
        if (StringUtils.isEmpty(mobile)){
            BaseTools.showToast("请输入手机号");
            return;
        }
        // The code gets no length or format check here; only emptiness is tested before it is
        // sent.
        if (StringUtils.isEmpty(code)){
            BaseTools.showToast("请输入验证码");
            return;
        }
        if (!cb_check.isChecked()){
            BaseTools.showToast("请阅读并同意服务条款");
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setMobile(mobile);
        // This request carries mobile and mcode where password login sets username and password,
        // and both go through mPresenter.login.
        baseRequest.setMcode(code);
        baseRequest.setLat(AppInfo.getInstance().getLat()+"");
        baseRequest.setLng(AppInfo.getInstance().getLng()+"");
        showDialog("登录中...");
        mPresenter.login(baseRequest);
    }
    /**
     * Counts down 120000 ms in 1000 ms steps. Each tick shows the remaining whole seconds (45300
     * ms left shows 45S) and keeps the send link unclickable, so a second code cannot be requested
     * mid-countdown.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_send.setText(millisUntilFinished / 1000 + "S");
            tv_send.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Makes the link clickable again and restores its original label once the 120 seconds
            // run out.
            tv_send.setEnabled(true);
            tv_send.setClickable(true);
            tv_send.setText("获取验证码");
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown must stop here because its callbacks write to tv_send; timer is then set
        // to null, so the null check covers a later call.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
    @Override
    @OnClick({R.id.tv_login,R.id.tv_send,R.id.tv_xieyi})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_login) {
            // The analytics event is logged before submit, so a tap is counted even when
            // validation then stops the login.
            MobclickAgent.onEvent(getActivity(),"click_login_sumit");
            submit();
        } else  if (view.getId() == R.id.tv_send) {
            // The send tap goes to sendCode directly, so no captcha dialog is shown on this path.
            MobclickAgent.onEvent(getActivity(),"click_login_send");
            sendCode();
        }else  if (view.getId() == R.id.tv_xieyi) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setUrl("http://app.agreement.example/index.php?s=/Api/Index/agreement&id=58");
            actionInfo.setActiontype(ActionInfo.网页);
            JumpFragmentUtil.instance.startActivity(getActivity(),actionInfo);
        }
    }
}
