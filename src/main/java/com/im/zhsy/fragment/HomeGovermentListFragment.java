/*
 * Switches between two CommunityFormListItemFragment lists inside fl_main using radio buttons, and
 * opens the search page from the search field. The two lists are created in loadData rather than
 * initView and differ only in the arguments passed to getInstance. The first list is shown at
 * once.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.presenter.base.NewBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeGovermentListFragment extends NewBaseFragment {
    @BindView(R.id.rb_new)
    RadioButton rb_new;
    @BindView(R.id.rb_reply)
    RadioButton rb_reply;
    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private int mCurrentPos = -1;
    private List<CommunityFormListItemFragment> list = new ArrayList<>();

    public HomeGovermentListFragment() {
    }

    public static HomeGovermentListFragment getInstance() {
        HomeGovermentListFragment fragment = new HomeGovermentListFragment();
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_goverment_list;
    }

    @Override
    protected void loadData() {
        list.add(CommunityFormListItemFragment.getInstance("dateline", "", "", ""));
        list.add(CommunityFormListItemFragment.getInstance("", "-1", "", "digest"));

        showFragment(0);
    }

    /**
     * Uses the same hide/add/show switching: a page is added on first use and shown afterwards,
     * and executePendingTransactions applies the change immediately. Any exception is printed and
     * swallowed, and mCurrentPos then keeps its old value because it is set only after the
     * transaction succeeds.
     */
    public void showFragment(int position) {
        try{
            if (mCurrentPos != -1 && list.get(position) == list.get(mCurrentPos)) {
                return;
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (mCurrentPos != -1) {
                transaction.hide(list.get(mCurrentPos));
            }
            if (!list.get(position).isAdded()) {
                transaction.add(R.id.fl_main, list.get(position)).commitAllowingStateLoss();
            } else {
                transaction.show(list.get(position)).commitAllowingStateLoss();
            }
            getChildFragmentManager().executePendingTransactions();
            mCurrentPos = position;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rb_new, R.id.rb_reply, R.id.tv_search})
    @Override
    public void onClick(View view) {
        // rb_new shows page 0 and rb_reply page 1, so these indexes must follow the order of the
        // adds in loadData.
        if(view.getId() == R.id.rb_new){
            showFragment(0);
        }else if(view.getId() == R.id.rb_reply){
            showFragment(1);
        }else if(view.getId() == R.id.tv_search){
            Bundle bundle = new Bundle();
            bundle.putInt("pos",4);
            SharedFragmentActivity.startFragmentActivity(getContext(), HomeSearchFragment.class,bundle);
        }
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {

    }
}
