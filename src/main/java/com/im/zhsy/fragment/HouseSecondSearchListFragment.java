/*
 * Screen for a house search list: the ActionInfo under "action" picks which NewHouseListFragment
 * goes into fl_main. The action types 新房列表, 二手房列表 and 租房列表 map to list types 1, 2 and 3. The
 * search box opens HomeSearchFragment with a matching "pos" of 5, 6 or 7, and the back icon
 * finishes the hosting activity.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;

public class HouseSecondSearchListFragment extends NewBaseFragment {
    private ActionInfo actionInfo;
    private FrameLayout fl_main;
    private TextView tv_search;
    private ImageView iv_back;

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(View v) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        fl_main = v.findViewById(R.id.fl_main);
        iv_back = v.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_search = v.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        setContentFragment();
    }

    /**
     * Any other action type commits nothing and leaves the container empty; exceptions, such as a
     * null actionInfo, are printed and swallowed. commitAllowingStateLoss lets the replace go
     * through even after state has been saved.
     */
    public void setContentFragment() {
        try {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (actionInfo.getActiontype() == ActionInfo.新房列表) {
                fragmentTransaction.replace(R.id.fl_main, NewHouseListFragment.getInstance(1, ""));
                fragmentTransaction.commitAllowingStateLoss();
            } else if (actionInfo.getActiontype() == ActionInfo.二手房列表) {
                fragmentTransaction.replace(R.id.fl_main, NewHouseListFragment.getInstance(2, ""));
                fragmentTransaction.commitAllowingStateLoss();
            } else if (actionInfo.getActiontype() == ActionInfo.租房列表){
                fragmentTransaction.replace(R.id.fl_main, NewHouseListFragment.getInstance(3, ""));
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_search) {
            // For an action type outside the three handled ones, the bundle is sent without "pos".
            Bundle bundle = new Bundle();
            if (actionInfo.getActiontype() == ActionInfo.新房列表) {
                bundle.putInt("pos", 5);
            } else if (actionInfo.getActiontype() == ActionInfo.二手房列表) {
                bundle.putInt("pos", 6);
            } else if (actionInfo.getActiontype() == ActionInfo.租房列表){
                bundle.putInt("pos", 7);
            }
            SharedFragmentActivity.startFragmentActivity(getContext(), HomeSearchFragment.class, bundle);

        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_second_search_list;
    }
}
