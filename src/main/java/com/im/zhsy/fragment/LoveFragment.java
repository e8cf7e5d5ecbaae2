/*
 * Screen that switches between two LoveItemFragment lists, created with the arguments "1" and "0",
 * inside the fl_main container. initView reads an optional action argument whose type picks the
 * starting list and the order of the two labels. Tapping tv_right swaps the labels and shows the
 * other list, and iv_back finishes the activity. showFragment hides the current child and adds or
 * shows the chosen one, recording its index in mCurrentPos.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LoveFragment extends NewBaseFragment {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    ActionInfo actionInfo;

    private List<Fragment> list = new ArrayList<>();

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_love;
    }

    @Override
    protected void initView(View rootView) {
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        MobclickAgent.onEvent(getContext(),"click_new_love");
        int type = 0;
        if (actionInfo != null && !StringUtils.isEmpty(actionInfo.getType())){
            // type stays 0 when there is no action or its type is empty; otherwise the string is
            // parsed as an int and used both as the list index and to choose the label order.
            type = Integer.parseInt(actionInfo.getType());
        }
        // Positions passed to showFragment index this list, so position 0 shows the list made with
        // "1" and position 1 the list made with "0".
        list.add(LoveItemFragment.getInstance("1"));
        list.add(LoveItemFragment.getInstance("0"));

        showFragment(type);
        if (type == 0){
            tv_left.setText("找男友");
            tv_right.setText("找女友");
        }else{
            tv_left.setText("找女友");
            tv_right.setText("找男友");
        }
    }
    /**
     * -1 means no child has been shown yet, so the first showFragment hides nothing.
     */
    private int mCurrentPos = -1;

    public void showFragment(int position) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mCurrentPos != -1) {
            ft.hide(list.get(mCurrentPos));
        }

        // A child is added only the first time it is shown; later switches show the existing
        // instance, so it keeps its state.
        if (!list.get(position).isAdded()) {
            ft.add(R.id.fl_main, list.get(position)).commitAllowingStateLoss();
        } else {
            ft.show(list.get(position)).commitAllowingStateLoss();
        }
        // Runs the pending transaction at once, so the switch is complete before mCurrentPos
        // changes and before any later call.
        getChildFragmentManager().executePendingTransactions();

        mCurrentPos = position;
    }


    @Override
    protected void loadData() {

    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back){
            getActivity().finish();
        }else  if (view.getId() == R.id.tv_right){
            // The left label tracks the list on screen: 找男友 on the left means list 0 is showing,
            // so the tap shows list 1. If the screen starts with type 1, the left label reads 找女友
            // and the first tap shows list 0.
            if (tv_left.getText().equals("找男友")){
                tv_left.setText("找女友");
                tv_right.setText("找男友");
                showFragment(1);
            }else{
                tv_left.setText("找男友");
                tv_right.setText("找女友");
                showFragment(0);
            }
        }
    }
}
