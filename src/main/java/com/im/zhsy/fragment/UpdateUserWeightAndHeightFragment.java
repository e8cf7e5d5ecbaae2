/*
 * Edits a single numeric profile value, weight or height, chosen by the "type" argument, and
 * returns it over EventBus. initView sets the title, label, unit and hint that match the type. On
 * submit, non-empty text is posted as a SexEvent with that type and the hosting activity is
 * closed. The text is posted as typed, with no parsing or range check.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserWeightAndHeightFragment extends NewBaseFragment {
    private TextView tv_submit;
    private TextView tv_back;
    private RelativeLayout rl_title;
    private EditText et_kg;
    private TextView tv_des;
    private TextView tv_kg;
    private TextView tv_title;
    private UserInfo userInfo;

    @Override
    protected void initView(View view) {
        tv_back=view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_submit=view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_submit.setVisibility(View.VISIBLE);
        et_kg=view.findViewById(R.id.et_kg);
        tv_kg=view.findViewById(R.id.tv_kg);
        tv_des=view.findViewById(R.id.tv_des);
        tv_title=view.findViewById(R.id.tv_title);
        // For a type that is neither of these two, the labels keep whatever the layout defines.
        if (getArguments().getInt("type")==SexEvent.交友_体重){
            tv_title.setText("修改体重");
            tv_kg.setText("体重:");
            tv_des.setText("kg");
            et_kg.setHint("请输入自己的体重");
        }else if (getArguments().getInt("type")==SexEvent.交友_身高){
            tv_title.setText("修改身高");
            tv_kg.setText("身高:");
            tv_des.setText("cm");
            et_kg.setHint("请输入自己的身高");
        }
        // The user info is fetched, but the editor starts empty; no current value is shown.
        userInfo = AppInfo.getInstance().getUserInfo();
    }
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_user_weight_height;
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_back){
            getActivity().finish();
        }else if (view.getId()==R.id.tv_submit){
            update();
        }
    }
    public void update() {
        // Empty input shows a toast and returns, keeping the screen open without posting.
        if (StringUtils.isEmpty(et_kg.getText())) {
            BaseTools.showToast("请输入有效的数据");
            return;
        }
        // The unit shown next to the field is not part of the posted text, so subscribers receive
        // only what was typed, such as "70" for a weight of 70 kg.
        EventBus.getDefault().post(new SexEvent(et_kg.getText().toString(),getArguments().getInt("type")));
        getActivity().finish();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard that the number editor may have left open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
