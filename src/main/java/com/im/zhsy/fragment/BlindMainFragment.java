/*
 * Runs a four-tab screen. The BlindTabWidget reports taps through onTabSelected, and showFragment
 * swaps the child fragments held in list inside R.id.fl_container. initView creates the four
 * children once, in tab order: home, circle, chat message list, user detail. It then shows tab 0
 * straight away. mCurrentPos records the tab on screen, and showFragment hides that one and adds
 * or shows the new one in a single transaction. Tab 3 opens only for a logged-in user.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ApiTableLinkInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.BlindTabWidget;

import java.util.ArrayList;
import java.util.List;

public class BlindMainFragment extends NewBaseFragment implements BlindTabWidget.OnTabSelectedListener {

    @BindView(R.id.tab_widget)
    BlindTabWidget tab_widget;
    /**
     * Stays -1 until the first showFragment call completes. While it is -1, showFragment clears
     * leftover container fragments instead of hiding the current one.
     */
    private int mCurrentPos = -1;
    private List<Fragment> list = new ArrayList<>();
    ApiTableLinkInfo apiTableLinkInfo;

    /**
     * Returns a fresh instance with no arguments; the child fragments are built later in initView.
     */
    public static BlindMainFragment getInstance() {
        return new BlindMainFragment();
    }


    public void showFragment(int pos) {

        //避免重复显示是一个fragment
        if (mCurrentPos != -1) {
            // Compares fragment instances by reference, so tapping the tab already on screen does
            // nothing. This is reached only when mCurrentPos is a real index, because list.get(-1)
            // would throw.
            if (list.get(pos) == list.get(mCurrentPos)) {
                return;
            }
        }
        //判断是否是第四个页面，如果是，检查是否登录，如果没有登录就要先进行登录
        if (pos == 3 && !AppInfo.getInstance().isLogin()) {
            LoginUtil.instance.login(getActivity());
            //恢复当前按钮选中状态
            tab_widget.setTabsDisplay(getActivity(), mCurrentPos);
            return;
        }
        //替换fragment，切换显示的一个
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //当前选中的索引不为-1时，隐藏之前选中的一个窗口
        if (mCurrentPos != -1) {
            transaction.hide(list.get(mCurrentPos));
        } else {
            // On the first display, fragments still attached to the container but not in list are
            // removed so they don't sit under the new ones. The child FragmentManager can bring
            // such fragments back after this fragment is recreated.
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_container && !list.contains(f)) {
                    transaction.remove(f);
                }
            }
        }
        //判断选中的fragment是否已经添加过，如果没有添加过就add，如果已经添加过就显示
        if (!list.get(pos).isAdded()) {
            if (pos == 3) {
                // The uid argument is written only when the user detail fragment is first added.
                // Later shows reuse the fragment with the uid it was added with.
                list.get(pos).getArguments().putString("uid", AppInfo.getInstance().getUserInfo().getUid());
            }
            transaction.add(R.id.fl_container, list.get(pos)).commitAllowingStateLoss();
        } else {
            transaction.show(list.get(pos)).commitAllowingStateLoss();
        }
        // Applies the commit at once, so isAdded is already true on the next tab switch.
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        getChildFragmentManager().executePendingTransactions();
        mCurrentPos = pos;
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_blind;
    }

    @Override
    protected void initView(View view) {
        list.add(new BlinHomeFragment());
        list.add(new BlindCircleFragment());
        list.add(new ChatMessageListFragment());
        UserDetailFragment userDetailFragment = new UserDetailFragment();
        Bundle bundle = new Bundle();
        // The uid is read here, and read again in showFragment before the fragment is added.
        bundle.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
        userDetailFragment.setArguments(bundle);
        list.add(userDetailFragment);

        tab_widget.setOnTabSelectedListener(this);

        // Reads the cached ApiTableLinkInfo using the class's simple name as the cache key.
        apiTableLinkInfo = (ApiTableLinkInfo) AppInfo.getInstance().getCacheData(ApiTableLinkInfo.class.getSimpleName());
        // Tab 0 is shown first. mCurrentPos is -1 at this point, so the leftover-clearing branch
        // runs.
        showFragment(0);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Every tab tap, including a repeat tap, goes through showFragment, which applies the
     * duplicate and login checks.
     */
    @Override
    public void onTabSelected(int position) {
        showFragment(position);
    }
}
