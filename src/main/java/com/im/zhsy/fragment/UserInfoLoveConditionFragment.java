/*
 * Edits a set of preference values, four picked from lists and one typed, and submits them
 * together. initView takes the request passed in the arguments, builds the pick lists and fills
 * the views from the stored profile's Other_ fields. The SexEvent handler matches the same type
 * constants given to the dialogs here and only updates the displayed text. commit checks each
 * field in order, copies it into the request and posts the request. On code 200 it saves the
 * returned profile and posts UserEvent, and this fragment's own handler answers that by closing
 * the activity.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.SelectNormalDialog;
import com.im.zhsy.util.SelectNormalTwoDialog;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoLoveConditionFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {

    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.rl_age)
    RelativeLayout rl_age;
    @BindView(R.id.rl_height)
    RelativeLayout rl_height;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;


    private UserInfo userInfo;
    /**
     * Empty until initView builds 42 age entries and 60 height entries.
     */
    private String[] age_data = new String[]{};
    private String[] height_data = new String[]{};
    private String education_data[] = new String[]{"高中以上", "大专以上", "本科以上", "硕士以上", "学历不限"};
    private String income_data[] = new String[]{"4-6千元", "6千-1万元", "1万-1.5万", "1.5万-2万", "2万-5万", "5万以上", "收入不限"};
    /**
     * The request from the "data" argument. It is changed in place and kept between submit
     * attempts, so fields set during an attempt that stopped early remain.
     */
    private BaseRequest request;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_userinfo_love_condition;
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    public void onSuccess(ApiUserInfo response, String retInfo) {
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo response, String retInfo) {

    }

    @Override
    public void onFollowSuccess(ApiBaseInfo response, String retInfo) {

    }

    @Override
    public void onLoveSuccess(ApiBaseInfo response, String retInfo) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(View rootView) {
        // The caller must put a BaseRequest under "data"; the cast fails for any other
        // Serializable.
        request = (BaseRequest) getArguments().getSerializable("data");
        userInfo = AppInfo.getInstance().getUserInfo();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            // The integer addition runs before the concatenation, so i = 0 gives "18岁" and i = 41
            // gives "59岁".
            list.add(i + 18 + "岁");
        }
        age_data = list.toArray(new String[list.size()]);

        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Built the same way, giving "140cm" through "199cm".
            list2.add(i + 140 + "cm");
        }
        height_data = list2.toArray(new String[list2.size()]);

        // An empty stored value leaves the layout's default text, which commit then checks.
        if (!StringUtils.isEmpty(userInfo.getOther_age()))
            tv_age.setText(userInfo.getOther_age());
        if (!StringUtils.isEmpty(userInfo.getOther_height()))
            tv_height.setText(userInfo.getOther_height());
        if (!StringUtils.isEmpty(userInfo.getOther_education()))
            tv_education.setText(userInfo.getOther_education());
        if (!StringUtils.isEmpty(userInfo.getOther_income()))
            tv_income.setText(userInfo.getOther_income());
        if (!StringUtils.isEmpty(userInfo.getOther_monologue()))
            et_des.setText(userInfo.getOther_monologue());

        // Wraps "TA" in a font tag that uses the colour resource's int value, and Html.fromHtml
        // renders it.
        String ta = "<font color=" + getResources().getColor(R.color.tv_ef5a70) + ">" + "TA" + "</font>";
        tv_des.setText(Html.fromHtml("心仪的" + ta));
    }

    @Override
    @OnClick({R.id.rl_age, R.id.rl_height, R.id.rl_education, R.id.rl_income, R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_age) {
            SelectNormalTwoDialog dialog = new SelectNormalTwoDialog(getContext(), SexEvent.交友_对方_年龄, age_data, R.style.dialog_center);
            // Opens at the middle index: 42 / 2 = 21, which is "39岁". For heights, 60 / 2 = 30
            // gives "170cm".
            dialog.setCurrentItem(age_data.length / 2);
            dialog.show();
        } else if (view.getId() == R.id.rl_height) {
            SelectNormalTwoDialog dialog = new SelectNormalTwoDialog(getContext(), SexEvent.交友_对方_身高, height_data, R.style.dialog_center);
            dialog.setCurrentItem(height_data.length / 2);
            dialog.show();
        } else if (view.getId() == R.id.rl_education) {
            SelectNormalDialog dialog = new SelectNormalDialog(getContext(), SexEvent.交友_对方_学历, education_data, R.style.dialog_center);
            dialog.show();
        } else if (view.getId() == R.id.rl_income) {
            SelectNormalDialog dialog = new SelectNormalDialog(getContext(), SexEvent.交友_对方_月收入, income_data, R.style.dialog_center);
            dialog.show();
        } else if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_submit) {
            commit();
        }
    }

    public void commit() {
        // Checks run in display order and stop at the first empty value with a toast. Values
        // checked before that point are already in request, so an early return leaves it partly
        // updated.
        if (StringUtils.isEmpty(tv_age.getText().toString())) {
            BaseTools.showToast("请选择年龄限制");
            return;
        } else {
            request.setOther_age(tv_age.getText().toString());
        }
        if (StringUtils.isEmpty(tv_height.getText().toString())) {
            BaseTools.showToast("请选择身高");
            return;
        } else {
            request.setOther_height(tv_height.getText().toString());
        }
        if (StringUtils.isEmpty(tv_education.getText().toString())) {
            BaseTools.showToast("请选择学历");
            return;
        } else {
            request.setOther_education(tv_education.getText().toString());
        }
        if (StringUtils.isEmpty(tv_income.getText().toString())) {
            BaseTools.showToast("请选择月收入");
            return;
        } else {
            request.setOther_income(tv_income.getText().toString());
        }
        if (StringUtils.isEmpty(et_des.getText().toString())) {
            BaseTools.showToast("请填写心仪的TA");
            return;
        } else {
            request.setOther_monologue(et_des.getText().toString());
        }
        // The uid comes from the profile read in initView, and bbstoken comes from the current
        // stored profile.
        request.setUid(userInfo.getUid());
        request.setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
        request.setAlbum_status("1");
        HttpSender.getInstance(getContext()).post("https://app.example/index.php?s=/Api/Loginv3/modifyothv3", ApiUserInfo.class, request, new CMJsonCallback<ApiUserInfo>() {
            @Override
            public void onSuccess(ApiUserInfo baseInfo) {
                if (baseInfo.getCode() == 200) {
                    // Copies the stored session values into the new profile before saving it, as
                    // the profile screen does.
                    baseInfo.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
                    baseInfo.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
                    AppInfo.getInstance().saveUserInfo(baseInfo.getData());
                    // In this code, this fragment's handler closes its activity, and
                    // UserInfoFragment rebinds from AppInfo when the user is logged in.
                    EventBus.getDefault().post(new UserEvent());
                    BaseTools.showToast(baseInfo.getRetinfo());
                } else {
                    BaseTools.showToast(baseInfo.getRetinfo());
                }
            }

            @Override
            public void onError(String msg) {
                // A transport error shows the callback's message, and the form stays open for
                // another try.
                BaseTools.showToast(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        // Any UserEvent closes the screen, including one posted by another screen.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Only the displayed text changes; nothing is sent until submit.
        if (event.getType() == SexEvent.交友_对方_年龄) {
            tv_age.setText(event.getData());
        } else if (event.getType() == SexEvent.交友_对方_身高) {
            tv_height.setText(event.getData());
        } else if (event.getType() == SexEvent.交友_对方_学历) {
            tv_education.setText(event.getData());
        } else if (event.getType() == SexEvent.交友_对方_月收入) {
            tv_income.setText(event.getData());
        }
    }

}
