/*
 * Hosts two child pages in the fl_main container and switches between them; each page is added
 * once, then only hidden or shown. initView builds the pages and shows the first. Later switches
 * arrive on the main thread as an InformationColumnEvent, whose position indexes the page list.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.event.InformationColumnEvent;
import com.im.zhsy.presenter.base.NewBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeColumnFragment extends NewBaseFragment {

    /**
     * -1 means no page has been shown yet, so there is nothing to hide.
     */
    private int mCurrentPos = -1;
    private List<Fragment> list = new ArrayList<>();

    public HomeColumnFragment() {
    }

    public static HomeColumnFragment getInstance() {
        HomeColumnFragment fragment = new HomeColumnFragment();
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_column;
    }

    @Override
    protected void loadData() {


    }

    public void showFragment(int position) {
        // position must lie within the list; asking for the page already on screen does nothing.
        if (mCurrentPos != -1 && list.get(position) == list.get(mCurrentPos)) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mCurrentPos != -1) {
            transaction.hide(list.get(mCurrentPos));
        }
        // The first show adds the page and later shows only unhide it, so a page keeps its state
        // while hidden.
        if (!list.get(position).isAdded()) {
            transaction.add(R.id.fl_main, list.get(position)).commitAllowingStateLoss();
        } else {
            transaction.show(list.get(position)).commitAllowingStateLoss();
        }
        // Runs the commit at once so isAdded is current on the next switch.
        getChildFragmentManager().executePendingTransactions();
        mCurrentPos = position;
    }

    @Override
    protected void initView(View view) {
        list.add(new HomeInformationFragment());

        Bundle headBundle = new Bundle();
        // Page 1 is a news list given id "879" and type "hotline"; page 0 is
        // HomeInformationFragment.
        headBundle.putString("id", "879");
        headBundle.putString("type", "hotline");
        HomeColumnNewsFragment contentFragment = new HomeColumnNewsFragment();
        contentFragment.setArguments(headBundle);
        list.add(contentFragment);

        showFragment(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InformationColumnEvent event) {
        showFragment(event.getPos());
    }

    @Override
    @OnClick
    public void onClick(View view) {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }
}
