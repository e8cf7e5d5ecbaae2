/*
 * Lets the user edit a free-text profile field and hands the result back over EventBus instead of
 * saving it here. The "type" argument picks the title and, for one type, a longer hint; the "des"
 * argument seeds the editor. On submit, non-empty text is posted as a SexEvent tagged with the
 * same type and the hosting activity is closed. There is no presenter, and loadData does nothing.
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

public class UpdateUserDesFragment extends NewBaseFragment {
    private TextView tv_submit;
    private TextView tv_back;
    private RelativeLayout rl_title;
    private EditText et_des;
    private TextView tv_title;
    private UserInfo userInfo;

    @Override
    protected void initView(View view) {
        tv_back=view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_submit=view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_submit.setVisibility(View.VISIBLE);
        et_des=view.findViewById(R.id.et_des);
        tv_title=view.findViewById(R.id.tv_title);
        // Any type other than the two checked falls through to the third title.
        if (getArguments().getInt("type")== SexEvent.个性签名){
            tv_title.setText("个性签名");
        } else if (getArguments().getInt("type")== SexEvent.职务_自我介绍){
            tv_title.setText("个人优势");
            et_des.setHint("描述一下你对新工作的要求和你的个人优势，找到工作的机会会翻倍哦~");
        }else {
            tv_title.setText("内心独白");
        }
        userInfo = AppInfo.getInstance().getUserInfo();
        et_des.setText(getArguments().getString("des"));
        // Puts the cursor after the existing text, so typing continues at its end.
        et_des.setSelection(et_des.getText().length());
    }
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_user_des;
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
        // Empty input shows a toast and returns without posting anything, so the screen stays
        // open.
        if (StringUtils.isEmpty(et_des.getText())) {
            BaseTools.showToast("输入内容为空");
            return;
        }
        // Subscribers tell fields apart by this type, read again from the arguments, so it matches
        // the one that chose the title in initView.
        EventBus.getDefault().post(new SexEvent(et_des.getText().toString(),getArguments().getInt("type")));
        getActivity().finish();
        // Hides the soft keyboard that the editor may have left open.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
