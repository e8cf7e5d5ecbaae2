/*
 * Edits the user's nickname. The editor starts with the nickname from the user info held by
 * AppInfo, and submitting posts the new text as a SexEvent tagged with the "type" argument, then
 * closes the hosting activity. Nothing is saved here; subscribers to the event apply the change.
 * There is no presenter, and no data is loaded.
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

public class UpdateUserNameFragment extends NewBaseFragment {
    private TextView tv_submit;
    private TextView tv_back;
    private RelativeLayout rl_title;
    private EditText et_name;
    private TextView tv_title;
    private UserInfo userInfo;

    @Override
    protected void initView(View view) {
        tv_back=view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_submit=view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_submit.setVisibility(View.VISIBLE);
        et_name=view.findViewById(R.id.et_name);
        tv_title=view.findViewById(R.id.tv_title);
        tv_title.setText("修改用户昵称");
        userInfo = AppInfo.getInstance().getUserInfo();
        // Needs getUserInfo() to return a user here, because its nickname is read at once.
        et_name.setText(userInfo.getNickname());
        // Puts the cursor after the current nickname so edits start at its end.
        et_name.setSelection(et_name.getText().length());
    }
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_user_name;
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
        // Empty text shows a toast and returns without posting or closing the screen.
        if (StringUtils.isEmpty(et_name.getText())) {
            BaseTools.showToast("请输入有效的用户名");
            return;
        }
        // The type comes from the arguments, not from a fixed constant, so the caller decides
        // which field the event updates.
        EventBus.getDefault().post(new SexEvent(et_name.getText().toString(),getArguments().getInt("type")));
        getActivity().finish();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard that the name editor may have left open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
