/*
 * Lets a user who signed in through a third-party account confirm a phone number with an SMS code.
 * sendCode asks the presenter to send a code and, on success, starts a two-minute countdown on the
 * send button. submit passes the phone number, the code and the profile data from the fragment's
 * arguments to the presenter's login. commit posts a full profile update and, on success, stores
 * the returned user and posts UserEvent. The fragment stays registered on EventBus from onCreate
 * to onDestroy and closes its activity on any UserEvent.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.LoginUserPresenter;
import com.im.zhsy.presenter.view.LoginUserView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingTelFragment extends NewBaseFragment<LoginUserPresenter> implements LoginUserView {


    private EditText et_tel, et_code;
    private TextView tv_send, tv_login;
    private ImageView iv_close;
    /**
     * Counts 120000 ms in 1 s steps, and each tick shows the whole seconds left: 119500 ms shows
     * "119S". The button stays unclickable until onFinish restores it.
     */
    private CountDownTimer timer = new CountDownTimer(60000 * 2, 1000) {
        public void onTick(long millisUntilFinished) {
            tv_send.setText(millisUntilFinished / 1000 + "S");
            tv_send.setClickable(false);
        }

        public void onFinish() {
            tv_send.setEnabled(true);
            tv_send.setClickable(true);

            tv_send.setText("获取验证码");
        }
    };


    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this);
    }

    @Override
    public void onSuccess(ApiUserInfo apiUserInfo, String type) {
        // Code 200 logs in with the returned user data; any other code only shows the server's
        // message.
        if (apiUserInfo.getCode() == 200) {
            AppInfo.getInstance().login(apiUserInfo.getData());

        } else {
            BaseTools.showToast(apiUserInfo.getRetinfo());

        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {

        et_tel = view.findViewById(R.id.et_tel);
        et_code = view.findViewById(R.id.et_code);
        tv_send = view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        tv_login = view.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSendcodeSuccess(ApiBaseInfo apiBaseInfo, String type) {
        // The countdown starts only when the server accepts the send, so after a rejected request
        // the button stays usable.
        if (apiBaseInfo.getCode() == 200) {
            BaseTools.showToast(apiBaseInfo.getRetinfo());
            timer.start();
        } else {
            BaseTools.showToast(apiBaseInfo.getRetinfo());
        }
    }

    public void sendCode() {
        String tel = et_tel.getText().toString();
        String code = et_code.getText().toString();
        // Only an empty phone number is rejected here; a code is not needed to request one.
        if (StringUtils.isEmpty(tel)) {
            BaseTools.showToast("请输入手机号");
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setMobile(tel);

        mPresenter.sendCode(baseRequest);
    }

    public void submit() {
        String tel = et_tel.getText().toString();
        String code = et_code.getText().toString();
        if (StringUtils.isEmpty(tel)) {
            BaseTools.showToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            BaseTools.showToast("请输入验证码");
            return;
        }

        // The profile fields come from the arguments, which must carry gender and type, since both
        // are compared with equals.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setMobile(tel);
        baseRequest.setMcode(code);
        baseRequest.setHeadpic(getArguments().getString("iconurl"));
        // A gender of "男" maps to "1"; any other value maps to "0".
        baseRequest.setSex(getArguments().getString("gender").equals("男") ? "1" : "0");
        baseRequest.setNickname(getArguments().getString("name"));
         // type decides which account field receives openid: "1" sets qq plus qqtoken, "2" sets
         // weixin, "3" sets weibo, and any other type sets none.
         if (getArguments().getString("type").equals("1")) {
            baseRequest.setQq(getArguments().getString("openid"));
            baseRequest.setQqtoken(getArguments().getString("token"));
        } else if (getArguments().getString("type").equals("2")) {
            baseRequest.setWeixin(getArguments().getString("openid"));
        } else if (getArguments().getString("type").equals("3")) {
            baseRequest.setWeibo(getArguments().getString("openid"));
        }

        mPresenter.login(baseRequest);
    }

    /**
     * Builds the full profile from userInfo, takes avatar, nickname and sex from the arguments
     * instead, and posts it. A logged-in user must already be stored, because its bbstoken is read
     * here.
     */
    public void commit(UserInfo userInfo) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setHeadpic(getArguments().getString("iconurl"));
        baseRequest.setUid(userInfo.getUid());
        baseRequest.setNickname(getArguments().getString("name"));
        baseRequest.setSignature(userInfo.getSignature());
        baseRequest.setSex(getArguments().getString("gender").equals("男") ? "1" : "0");
        baseRequest.setBirthday(userInfo.getBirthday());
        baseRequest.setMarriage(userInfo.getMarriage());
        baseRequest.setEducation(userInfo.getEducation());
        baseRequest.setIshouse(userInfo.getIshouse());
        baseRequest.setIscar(userInfo.getIscar());
        // Unit suffixes are stripped: "60kg" becomes "60" and "170cm" becomes "170".
        baseRequest.setWeight(userInfo.getWeight().replace("kg", ""));
        baseRequest.setHeight(userInfo.getHeight().replace("cm", ""));
        baseRequest.setJob(userInfo.getJob());
        baseRequest.setIncome(userInfo.getIncome());
        baseRequest.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        // Album entries are joined with commas and no trailing comma, so [a, b, c] gives "a,b,c";
        // an empty album sends no album field.
        if (userInfo.getAlbumlist().size()>0){
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i <userInfo.getAlbumlist().size(); i++) {
                if (i==userInfo.getAlbumlist().size()-1){
                    stringBuffer.append(userInfo.getAlbumlist().get(i));
                }else {
                    stringBuffer.append(userInfo.getAlbumlist().get(i)+",");
                }

            }
            baseRequest.setAlbumlist(stringBuffer.toString());
            Log.d("相册",stringBuffer.toString());
        }
        HttpSender.getInstance(getContext()).post(
                "https://app.site.example/index.php?s=/Api/Loginv3/modifyothv3",
                ApiUserInfo.class,
                baseRequest,
                new CMJsonCallback<ApiUserInfo>() {
                    @Override
                    public void onSuccess(ApiUserInfo response) {

                        if (response.getCode()==200){
                            // The saved record keeps the current user's bbssid and bbstoken, which
                            // overwrite whatever the response carries.
                            response.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
                            response.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
                            AppInfo.getInstance().saveUserInfo(response.getData());
                            // This fragment is itself subscribed to UserEvent, and its handler
                            // also finishes the activity.
                            EventBus.getDefault().post(new UserEvent());
                            getActivity().finish();
                        }else {
                            getActivity().finish();
                            BaseTools.showToast(response.getRetinfo());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissDialog();
                        BaseTools.showToast(message);

                    }
                });

    }

    @Override
    public void onPassSuccess(ApiCodeInfo apiBaseInfo, String type) {
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo apiBaseInfo, String type) {
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_binding_tel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops the timer from writing to tv_send after the fragment is destroyed.
            timer.cancel();
        }
        timer = null;
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    /**
     * Closes the host activity whenever any UserEvent is posted, including the one that commit
     * posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        // Routes the three clickable views that initView wires to this listener.
        if (view.getId() == R.id.iv_close) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_login) {
            submit();
        } else if (view.getId() == R.id.tv_send) {
            sendCode();
        }
    }
}
