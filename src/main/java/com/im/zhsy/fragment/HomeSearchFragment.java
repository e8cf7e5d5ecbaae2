/*
 * Hosts a search box above an fl_main container and switches that container between a
 * NewHomeSearchFragment start page and a HomeSearchListFragment of results for one keyword. A
 * search can start from the Enter key, the search button, or a HomeSearchHistoryEvent received
 * through EventBus. Each non-empty keyword shows its results and moves to the front of a
 * SearchHistory list cached in AppInfo. The back icon and the hardware back key share one rule:
 * they clear a non-empty query and restore the start page, and they close the activity only when
 * the box is already empty. EventBus registration runs from onCreate to onDestroy.
 */
package com.im.zhsy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.HomeSearchHistoryEvent;
import com.im.zhsy.model.SearchHistory;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchFragment extends NewBaseFragment {
    private String title;
    private RelativeLayout rl_search;
    private FrameLayout fl_main;
    private EditText et_search;
    private ImageView iv_back;
    private TextView tv_search;

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_search;
    }

    @Override
    protected void initView(View view) {
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        fl_main = (FrameLayout) view.findViewById(R.id.fl_main);
        et_search = (EditText) view.findViewById(R.id.et_search);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacting only to ACTION_UP makes one Enter press trigger one search, not one for
                // the key-down and one for the key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(et_search.getText().toString());
                }
                // Returning false leaves the Enter key unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }
        });
        // Every visit starts on the start page until a search replaces it.
        setHomeSearchContentFragment();
    }

    @Override
    protected void loadData() {

    }

    public void search(String keyword) {
        if (!StringUtils.isEmpty(keyword)) {
            // Results are shown before the history is updated, so a later history failure does not
            // block them.
            setContentFragment(keyword);
            SearchHistory history;

            // History is cached under the simple class name of SearchHistory, and a new empty one
            // is used when nothing is cached yet.
            if (AppInfo.getInstance().getCacheData(SearchHistory.class.getSimpleName()) == null) {
                history = new SearchHistory();

            } else {
                history = (SearchHistory) AppInfo.getInstance().getCacheData(SearchHistory.class.getSimpleName());
            }
            if(history.getList() == null){
                history.setList(new ArrayList<String>());
            }
            // Removing and then inserting at index 0 keeps one entry per keyword, newest first.
            // For example, [b, a] becomes [a, b] after searching "a".
            if(history.getList().contains(keyword)){
                history.getList().remove(keyword);
            }
            history.getList().add(0, keyword);
            // The whole history object is written back after every successful search.
            AppInfo.getInstance().saveCacheData(history);
        }else{
            // An empty keyword shows a toast and changes neither the content nor the history.
            BaseTools.showToast("搜索内容不能为空");
        }
    }

    public void setHomeSearchContentFragment() {
        // Failures are printed and swallowed, so fl_main keeps whatever child it already had.
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            NewHomeSearchFragment homeContentFragment = new NewHomeSearchFragment();
            transaction.replace(R.id.fl_main, homeContentFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContentFragment(String keyword) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            HomeSearchListFragment searchListFragment = new HomeSearchListFragment();
            Bundle bundle = new Bundle();
            // The starting tab comes from this fragment's own "pos" argument, defaulting to 0.
            // Without arguments, getArguments() is null, the exception is caught and no results
            // page appears.
            bundle.putInt("pos", getArguments().getInt("pos", 0));
            bundle.putString("keyword", keyword);
            searchListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, searchListFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFragment() {
        try {
            // Clearing the box first means the next back press will close the activity.
            et_search.setText("");
            setHomeSearchContentFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (StringUtils.isEmpty(et_search.getText().toString())) {
                getActivity().finish();
            } else {
                removeFragment();
            }
        } else if (v.getId() == R.id.tv_search) {
            search(et_search.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置默认获取焦点
        getFocus();
    }

    private void getFocus() {
        // The root view takes focus on every resume so it receives the hardware back key. The
        // EditText's own listener only handles Enter.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (i == KeyEvent.KEYCODE_BACK) {
                        //返回键：有搜索内容时清空并回到搜索首页，否则关闭页面
                        if (StringUtils.isEmpty(et_search.getText().toString())) {
                            getActivity().finish();
                        } else {
                            removeFragment();
                        }
                        // Consuming the back key stops the activity's default back handling from
                        // also running.
                        return true;
                    } else {
                        return false;
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so history events reach this fragment for
        // its whole lifetime, including while paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeSearchHistoryEvent event) {
        try {
            // Putting the event text in the box first makes the back logic treat the page as
            // holding a query.
            et_search.setText(event.getText());
            search(event.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
