/*
 * Switches the frame fl_main between two child fragments, index 0 PostJobFragment and index 1
 * PostTalentFragment, and saves the chosen index in SharedPreferences under "postPos". initView
 * restores that index and sets the two header labels to match. Clicks on tv_right flip to the
 * other fragment by reading tv_left's current text.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends NewBaseFragment {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private List<Fragment> list = new ArrayList<>();
    /**
     * -1 means no child fragment has been shown yet, so there is nothing to hide.
     */
    private int mCurrentPos = -1;

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getContext(), "click_new_post");
        list.add(PostJobFragment.getInstance());
        list.add(PostTalentFragment.getInstance());
        // The cast works because showFragment stores an int; the default of 0 opens the job list.
        int pos = (int) SharedPreferencesUtils.getParam("postPos", 0);
        showFragment(pos);
        if (pos == 1) {
            tv_left.setText("找人才");
            tv_right.setText("去看机会");
        } else {
            tv_left.setText("看机会");
            tv_right.setText("去找人才");
        }
    }


    /**
     * pos must be 0 or 1, otherwise list.get throws; the previous fragment is hidden, not removed,
     * so its state is kept.
     */
    public void showFragment(int pos) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (mCurrentPos != -1)
            beginTransaction.hide(list.get(mCurrentPos));
        if (!list.get(pos).isAdded()) {
            beginTransaction.add(R.id.fl_main, list.get(pos)).commitAllowingStateLoss();
        } else {
            beginTransaction.show(list.get(pos)).commitAllowingStateLoss();
        }
        // Runs the commit at once, so isAdded is already true on the next call and the fragment is
        // not added twice.
        getChildFragmentManager().executePendingTransactions();
        mCurrentPos = pos;
        SharedPreferencesUtils.setParam("postPos", pos);
    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back)
            getActivity().finish();
        else if (view.getId() == R.id.tv_right) {
            // The branch follows tv_left's text, so the labels must always match the fragment
            // shown. For example, a restored pos of 1 sets "找人才", and the next click shows index
            // 0.
            if (tv_left.getText().equals("看机会")) {
                tv_left.setText("找人才");
                tv_right.setText("去看机会");
                showFragment(1);
            } else {
                tv_left.setText("看机会");
                tv_right.setText("去找人才");
                showFragment(0);
            }
        }
    }

    @Override
    protected NewBasePresenter createPresenter() {
        // This screen has no presenter and loads nothing itself.
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post;
    }
}
