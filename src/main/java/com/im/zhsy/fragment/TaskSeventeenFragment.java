/*
 * Hosts one of several task lists under a title bar, picking the child by the action type of the
 * ActionInfo passed in the arguments under "action". initView sets the status bar and back button,
 * reads that ActionInfo and replaces the fl_main container with ActivityNewsFragment,
 * TaskNewsFragment or NewCircleDynamicFragment. There is no presenter and loadData does nothing,
 * so all content comes from the chosen child.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.DeviceInfoUtils;

public class TaskSeventeenFragment extends NewBaseFragment{

    private TextView tv_title;
    private TextView tv_back;
    private ActionInfo actionInfo;

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter, because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_framelayout_red;
    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        tv_back=(TextView)view.findViewById(R.id.tv_back);
        // The fragment itself is the click listener; see onClick.
        tv_back.setOnClickListener(this);
        tv_title=(TextView)view.findViewById(R.id.tv_title);
        // This default title stays when the action type matches no branch, and in that case no
        // child fragment is added.
        tv_title.setText("17点领红包");
        // Requires arguments that hold a Serializable ActionInfo under "action".
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        if(actionInfo.getActiontype()==ActionInfo.十七点领红包) {
            tv_title.setText("17点领红包");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_main, new ActivityNewsFragment());
            // commitAllowingStateLoss does not throw if state was already saved, but the change
            // can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }else if(actionInfo.getActiontype()==ActionInfo.评论领红包){
            tv_title.setText("评论领红包");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            TaskNewsFragment fragment=new TaskNewsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("action",actionInfo);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, fragment);
            transaction.commitAllowingStateLoss();
        }else if(actionInfo.getActiontype()==ActionInfo.分享领红包){
            tv_title.setText("分享领红包");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            TaskNewsFragment fragment=new TaskNewsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("action",actionInfo);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, fragment);
            transaction.commitAllowingStateLoss();
        }else if(actionInfo.getActiontype()==ActionInfo.回帖领红包){
            tv_title.setText("回帖领红包");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            NewCircleDynamicFragment fragment=new NewCircleDynamicFragment();
            Bundle bundle = new Bundle();
            // NewCircleDynamicFragment gets a "type" int of 11 instead of the action.
            bundle.putInt("type",11);
            fragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, fragment);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_back){
            getActivity().finish();
        }
    }

    /**
     * Nothing to load, since the child fragment fetches its own data.
     */
    @Override
    protected void loadData() {

    }
}
