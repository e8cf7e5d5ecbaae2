/*
 * Form for changing or recovering a password with phone number, verification code, new password
 * and confirmation. Argument "type" 0 means a logged-in change: the phone is prefilled from the
 * stored user and that user's bbstoken is sent; any other value is recovery, sending the token
 * "system". Asking for a code calls the presenter's sendCode, and a 200 reply starts a 120-second
 * countdown on the send button; submitting validates the fields, then calls pass, and a 200 reply
 * closes the screen and logs the user out. Clickable agreement and privacy links are built below
 * the form.
 */
package com.im.zhsy.fragment;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;

public class PassFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {
    private TextView tv_send, tv_submit, tv_title;
    private ImageView iv_close;
    private EditText et_tel, et_code, et_pass, et_repass;

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo info, String msg) {
        // The server's retinfo is shown in both cases; only code 200 starts the countdown.
        if (info.getCode() == 200) {
            BaseTools.showToast(info.getRetinfo());
            timer.start();
        } else {
            BaseTools.showToast(info.getRetinfo());
        }
    }

    @Override
    public void onPassSuccess(ApiCodeInfo info, String msg) {
        // On code 200 the activity closes and the login is cleared, so the user must sign in with
        // the new password.
        if (info.getCode() == 200) {
            BaseTools.showToast("修改密码成功,请重新登录！");
            getActivity().finish();
            AppInfo.getInstance().loginout();
        } else {
            BaseTools.showToast(info.getRetinfo());
        }
    }

    @Override
    public void onError() {
        BaseTools.showToast("网络异常，请稍后重试");
    }

    @Override
    protected void initView(View view) {
        tv_xieyi = (TextView) view.findViewById(R.id.tv_xieyi);
        et_tel = (EditText) view.findViewById(R.id.et_tel);
        et_code = (EditText) view.findViewById(R.id.et_code);
        et_pass = (EditText) view.findViewById(R.id.et_pass);
        et_repass = (EditText) view.findViewById(R.id.et_repass);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_submit.setText("确定");
        tv_submit.setOnClickListener(this);
        // Type 0 reads the stored user info, so that mode expects a logged-in user.
        if (getArguments().getInt("type", 0) == 0) {
            et_tel.setText(AppInfo.getInstance().getUserInfo().getMobile());
            tv_title.setText("修改密码");
        } else {
            tv_title.setText("找回密码");
        }
        // Builds one line from a plain prefix, a clickable agreement link, a connector and a
        // clickable privacy link.
        tv_xieyi.setText("登陆即代表您已阅读并同意");
        SpannableString spannableString = new SpannableString("用户协议");
        // Each link opens its page as a web action; updateDrawState colours and bolds the link
        // text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl("http://app.example/index.php?s=/Api/Index/agreement&id=59");
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tv_0078ff));
                ds.setFakeBoldText(true);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.append(spannableString);
        SpannableString string = new SpannableString("和");
        tv_xieyi.append(string);
        SpannableString spannableString2 = new SpannableString("隐私条款");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl("http://app.example/index.php?s=/Api/Index/agreement&id=58");
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tv_0078ff));
                ds.setFakeBoldText(true);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.append(spannableString2);
        // Without LinkMovementMethod, taps would not reach the spans' onClick.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    TextView tv_xieyi;
    CheckBox cb_check;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_passupdate;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Runs 120000 ms with a tick every 1000 ms; each tick shows the remaining seconds, such as
     * 119000 ms as "119S", and keeps the button unclickable until onFinish restores it.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_send.setText(millisUntilFinished / 1000 + "S");
            tv_send.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_send.setEnabled(true);
            tv_send.setClickable(true);
            tv_send.setText("获取验证码");
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled before the fragment goes so later ticks do not touch its views.
        timer.cancel();
        super.onDestroy();
    }

    public void sendCode() {
        String tel = et_tel.getText().toString();
        String code = et_code.getText().toString();
        // Only the phone number is checked before a code is requested.
        if (StringUtils.isEmpty(tel)) {
            BaseTools.showToast("请输入手机号");
            return;
        }
        BaseRequest request = new BaseRequest();
        request.setMobile(tel);
        mPresenter.sendCode(request);
    }

    public void submit() {
        String tel = et_tel.getText().toString();
        String code = et_code.getText().toString();
        String pass = et_pass.getText().toString();
        String repass = et_repass.getText().toString();
        // Checks run in order and stop at the first failure, so an empty password with a
        // mismatched confirmation shows only the password prompt. The confirmation must equal the
        // password exactly.
        if (StringUtils.isEmpty(tel)) {
            BaseTools.showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            BaseTools.showToast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pass)) {
            BaseTools.showToast("请输入密码");
            return;
        }
        if (!repass.equals(pass)) {
            BaseTools.showToast("密码和确认密码必须一致");
            return;
        }
        BaseRequest request = new BaseRequest();
        request.setMobile(tel);
        request.setMcode(code);
        request.setPassword(pass);
        // The token depends on the mode: the user's own in change mode, "system" in recovery.
        if (getArguments().getInt("type", 0) == 0) {
            request.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        } else {
            request.setBbstoken("system");
        }
        mPresenter.pass(request);
    }

    @Override
    public void onClick(View v) {
        // Routes the close, submit and send-code clicks registered in initView.
        if (v.getId() == R.id.iv_close) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        } else if (v.getId() == R.id.tv_send) {
            sendCode();
        }
    }

    @Override
    public void onSuccess(ApiUserInfo info, String msg) {

    }

    @Override
    public void onUploadSuccess(ApiUploadInfo info, String msg) {

    }
}
