/*
 * Lets the user edit a description, starting from the "data" argument or empty text. Submitting
 * posts the text on the default EventBus as a SexEvent tagged 职务_描述 and then closes the screen.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;

import org.greenrobot.eventbus.EventBus;

public class PostDesAddFragment extends NewBaseFragment {
    @BindView(R.id.et_des)
    EditText et_des;

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is created, because this screen makes no requests.
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_des_add;
    }

    @Override
    protected void initView(View view) {
        et_des.setText(getArguments().getString("data",""));
    }

    @OnClick({R.id.tv_submit,R.id.tv_back})
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_submit){
            submit();
        }else if (v.getId()==R.id.tv_back){
            getActivity().finish();
        }
    }

    @Override
    protected void loadData() {

    }

    public void submit(){
        // The event is posted before finish, so the screen that receives the text has it by the
        // time this one closes.
        EventBus.getDefault().post(new SexEvent(et_des.getText().toString(), SexEvent.职务_描述));
        getActivity().finish();
    }
}
