/*
 * Shows a task screen titled from the ActionInfo passed under "action" and fills its fl_main
 * container with one list fragment chosen by that action's type. initView does all the work: it
 * reads the argument, wires the back text, and commits a single replace on the child fragment
 * manager. loadData is empty, so loading is left to whichever child fragment was placed. Clicking
 * tv_back finishes the host activity.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;

public class HomeTaskNewsTitleFragment extends NewBaseFragment {


    /**
     * Set only in initView; the fragment must be created with a Bundle whose "action" entry is an
     * ActionInfo, since getArguments() and the cast are used unchecked.
     */
    private  ActionInfo actionInfo;
    private TextView tv_back,tv_title;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_task_news;
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        actionInfo=(ActionInfo) getArguments().getSerializable("action");
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(actionInfo.getTitle());
        FragmentManager fm = getChildFragmentManager();
        // If the action type matches none of the four branches, nothing is replaced and the empty
        // transaction is still committed, so fl_main stays as the layout left it.
        FragmentTransaction transaction = fm.beginTransaction();
        // 根据任务类型加载对应的列表
        if (actionInfo.getActiontype()== ActionInfo.十七点点领红包) {
            ActivityNewsFragment activityNewsFragment = new ActivityNewsFragment();
            Bundle bundle = new Bundle();
            activityNewsFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, activityNewsFragment);
        }else if (actionInfo.getActiontype()== ActionInfo.评论领红包) {
            NewHomeNewsFragment mFragment = new NewHomeNewsFragment();
            Bundle bundle = new Bundle();
            // The comment and share branches build the same NewHomeNewsFragment with id "0" and
            // differ only in the "type" value, "reply" or "share".
            bundle.putString("id", "0");
            bundle.putString("type", "reply");
            mFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, mFragment);
        }else if (actionInfo.getActiontype()== ActionInfo.回帖领红包){
            // This branch takes its arguments from the NewCircleDynamicFragment factory in
            // RECOMMEND_TASK mode instead of building a Bundle here.
            transaction.replace(R.id.fl_main, NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.RECOMMEND_TASK));
            }else if (actionInfo.getActiontype()== ActionInfo.分享领红包){
            NewHomeNewsFragment mFragment = new NewHomeNewsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", "0");
            bundle.putString("type", "share");
            mFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, mFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }



    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        }

    }
}
