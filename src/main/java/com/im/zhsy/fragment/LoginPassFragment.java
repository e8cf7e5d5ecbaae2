/*
 * Password login screen, where the user enters a phone number or user name and a password, ticks
 * the terms box and taps login. submit checks those inputs in order and stops at the first failure
 * with a toast. It then builds a request with the credentials and the app's current latitude and
 * longitude, shows a progress dialog and passes the request to the presenter. The presenter
 * reports back through onSuccess or onError, and both close the dialog; the other LoginUserView
 * callbacks do nothing here. onClick also opens the password-reset screen and the service
 * agreement page.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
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

/**
 *
 *密码登录界面
 *
 */

public class LoginPassFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_passUpdate)
    TextView tv_passUpdate;

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    public static LoginPassFragment getInstance() {
        LoginPassFragment registFragment = new LoginPassFragment();
        return registFragment;
    }

    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_login_pass;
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
        // Code 200 with nextreg equal to 1 only shows the server's message and does not log in.
        // Code 200 otherwise hands the returned user data to AppInfo.login. Any other code shows
        // the server's message.
        if (apiUserInfo.getCode() == 200) {
            if (apiUserInfo.getNextreg() == 1) {
                BaseTools.showToast(apiUserInfo.getRetinfo());
            }else{
                AppInfo.getInstance().login(apiUserInfo.getData());
            }

        }else {
            BaseTools.showToast(apiUserInfo.getRetinfo());
        }
    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo apiMsgInfo, String retinfo) {

    }

    @Override
    public void onPassSuccess(ApiCodeInfo apiCodeInfo, String retinfo) {

    }

    @Override
    public void onError() {
        dismissDialog();
        // The toast is a fixed login-failed message whatever caused the error, so the server's
        // text is never shown on this path.
        BaseTools.showToast("登录失败");
    }
    public void submit(){
        String tel = et_tel.getText().toString();
        String pass = et_pass.getText().toString();
        // An empty phone or name field is reported before the password, so the user fixes the
        // fields top to bottom.
        if (StringUtils.isEmpty(tel)){
            BaseTools.showToast("请输入手机号或用户名");
            return;
        }
        if (StringUtils.isEmpty(pass)){
            BaseTools.showToast("请输入密码");
            return;
        }
        // The toast states an eight-character minimum, but the actual rule is whatever
        // StringUtils.isPass checks, so the two must change together.
        if (!StringUtils.isPass(pass)){
            BaseTools.showToast("请输入8位以上密码");
            return;
        }
        // The terms checkbox is checked last, so empty or invalid fields are reported before the
        // agreement prompt.
        if (!cb_check.isChecked()){
            BaseTools.showToast("请阅读并同意服务条款");
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setUsername(tel);
        baseRequest.setPassword(pass);
        // Concatenation with a string turns the numeric coordinates from AppInfo into their text
        // form for the request.
        baseRequest.setLat(AppInfo.getInstance().getLat()+"");
        baseRequest.setLng(AppInfo.getInstance().getLng()+"");
        // The progress dialog stays up until onSuccess or onError dismisses it.
        showDialog("登录中...");
        mPresenter.login(baseRequest);
    }
    @Override
    @OnClick({R.id.tv_login,R.id.tv_passUpdate,R.id.tv_xieyi})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_login) {
            submit();
        } else  if (view.getId() == R.id.tv_passUpdate) {
            // PassFragment receives type 1 under the key "type" and opens inside
            // SharedFragmentActivity, not as a child of this fragment.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            SharedFragmentActivity.startFragmentActivity(getContext(), PassFragment.class, bundle);
        }else  if (view.getId() == R.id.tv_xieyi) {
            // The agreement opens as a web-page action through JumpFragmentUtil, the same way the
            // code-login screen opens it.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setUrl("http://app.agreement.example/index.php?s=/Api/Index/agreement&id=58");
            actionInfo.setActiontype(ActionInfo.网页);
            JumpFragmentUtil.instance.startActivity(getActivity(),actionInfo);
        }
    }
}
