/*
 * Takes a job-name keyword and shows results in the child container fl_main. First comes a
 * PostJobSearchFragment for the keyword, then whatever the picked job leads to. The fragment has
 * no presenter; it subscribes to EventBus in initView, unsubscribes in onDestroy and reacts to
 * each PostJobSearchEvent. Every step replaces the previous child fragment, so only one result
 * view is shown at a time.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.im.zhsy.R;
import com.im.zhsy.event.PostJobSearchEvent;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Job-name search of the recruiting pages. The "type" argument says what a picked job leads to:
 * 1 the job posts of that job, 2 the talents seeking it, 3 the pick itself (the job form that
 * opened this screen takes it from the PostJobSearchEvent, and this screen closes).
 */
public class PostSearchFragment extends NewBaseFragment {
    private EditText et_search;

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_search;
    }

    @Override
    protected void initView(View view) {
        // This pairs with the unregister in onDestroy. While registered, any PostJobSearchEvent
        // posted elsewhere also reaches this screen.
        EventBus.getDefault().register(this);
        et_search = (EditText) view.findViewById(R.id.et_search);
        view.findViewById(R.id.tv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_search).setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions lets the EditText handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_search) {
            search();
        }
    }

    private void search() {
        String keyword = et_search.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            BaseTools.showToast("请输入职位名称");
            return;
        }
        Fragment fragment = new PostJobSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        // Each search replaces the current child, so a new keyword discards the earlier result or
        // job list.
        show(fragment);
    }

    private void show(Fragment fragment) {
        // commitAllowingStateLoss lets the swap happen even after the state has been saved, at the
        // cost of the change possibly being lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostJobSearchEvent event) {
        PostJobInfo job = event.getPostJobInfo();
        // type is read when the event arrives. A missing argument gives 0, which falls to the else
        // branch and closes the screen.
        int type = getArguments().getInt("type");
        if (type == 1) {
            show(PostListFragment.getInstance(PostListFragment.POST_JOB, job.getId()));
        } else if (type == 2) {
            show(PostTalentListFragment.getInstance(PostTalentListFragment.TALENT_ONE, job.getId()));
        } else {
            getActivity().finish();
        }
    }
}
