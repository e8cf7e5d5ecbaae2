/*
 * Shows the job tab page: a header with banners and the user's talent profile, over a pager of
 * PostListFragment tabs. A logged-out user or a failed request gets only the 推荐 and 最新 tabs; once
 * getTalentDetail succeeds, one more tab is added for each job in the profile. The add button
 * opens PostJobAddFragment with the profile's jobs, or PostTalentAddFragment when there is no
 * profile. A SexEvent of type SexEvent.职务_职务 posted back from the picker goes through submit to
 * the presenter's add. On success this fragment posts PostTalentAddEvent, which it also receives,
 * so it reloads the profile and rebuilds the tabs.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.PostTalentAddEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.item.PostHeadItem;
import com.im.zhsy.model.AdAllInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostJobCondition;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.PostListPresenter;
import com.im.zhsy.presenter.view.PostListView;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostJobFragment extends NewBaseFragment<PostListPresenter> implements PostListView {

    @BindView(R.id.ph_job)
    PostHeadItem ph_job;
    @BindView(R.id.tv_job_add)
    TextView tv_job_add;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;


    /**
     * Tab pages and titles; cleared and refilled before each new FragmentAdapter is built.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    FragmentAdapter adatper;
    private String uid;
    /**
     * Profile from the last successful detail request; null until then. The add button reads it,
     * and submit takes the record id from it.
     */
    PostTalentInfo data;


    public static PostJobFragment getInstance() {
        return new PostJobFragment();
    }

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_job;
    }

    @Override
    protected void initView(View mContentView) {

        // Banners come from cached AdAllInfo; the header is left alone when there are no post
        // entries.
        adAllInfo = (AdAllInfo) AppInfo.getInstance().getCacheData(AdAllInfo.class.getSimpleName());
        if (adAllInfo != null && adAllInfo.getPost() != null && adAllInfo.getPost().size() > 0) {
            ph_job.setBannerData(adAllInfo.getPost());
        }
    }

    private AdAllInfo adAllInfo;

    @Override
    protected void loadData() {

        // A logged-in user gets tabs only after the profile request answers; others get the two
        // fixed tabs at once.
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
            // Both uid and target_uid are the current user's uid, so the request fetches the
            // user's own profile.
            baseRequest.setTarget_uid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getTalentDetail(baseRequest);
        } else {
            tableHomeList.clear();
            tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_ALL), "推荐"));
            tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_NEW), "最新"));

            adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
            pager.setAdapter(adatper);
            xTabLayout.setupWithViewPager(pager);
        }

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo data, String msg) {
        this.data = data;
        ph_job.showData(data);
        // The list is rebuilt from scratch so repeated reloads do not pile up duplicate tabs.
        tableHomeList.clear();
        tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_ALL), "推荐"));
        tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_NEW), "最新"));

        if (data != null) {
            // Each profile job adds a tab filtered by that job's id; a profile with two jobs gives
            // four tabs in all.
            for (PostJobInfo jobInfo : data.getJoblist()) {
                tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_JOB, jobInfo.getId()), jobInfo.getName()));
            }
            AppInfo.getInstance().saveCacheData(data);
        } else {
            // A null profile also clears any cached PostTalentInfo.
            AppInfo.getInstance().clearData(PostTalentInfo.class.getSimpleName());
        }
        // A new adapter is set each time so the pager and the tab layout pick up the rebuilt list.
        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);


    }

    @Override
    public void onAddSuccess(ApiBaseInfo data, String msg) {
        // This fragment handles the event it posts here by fetching the profile again.
        EventBus.getDefault().post(new PostTalentAddEvent());
    }

    @Override
    public void onSuccess(ApiPostListInfo data, String msg) {

    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo data, String msg) {

    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo data, String msg) {

    }

    @Override
    public void onTalentSuccess(List<PostTalentInfo> data, String msg) {

    }


    @Override
    public void onError() {
        // A failed request falls back to the same two fixed tabs a logged-out user sees.
        tableHomeList.clear();
        tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_ALL), "推荐"));
        tableHomeList.add(new TableHome(PostListFragment.getInstance(PostListFragment.POST_NEW), "最新"));

        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
    }


    @Override
    @OnClick({R.id.tv_job_add})
    public void onClick(View view) {

        // A logged-out user is sent to login instead of either editing page.
        if (AppInfo.getInstance().isLogin()) {
            if (data != null) {
                Bundle bundle = new Bundle();
                // Passes the profile's current jobs, SexEvent.职务_职务 and 5 to the picker as its
                // PostJobCondition.
                bundle.putSerializable("data", new PostJobCondition(data.getJoblist(), SexEvent.职务_职务, 5));
                SharedFragmentActivity.startFragmentActivity(getContext(), PostJobAddFragment.class, bundle);
            } else {
                SharedFragmentActivity.startFragmentActivity(getContext(), PostTalentAddFragment.class, null);
            }


        } else {
            LoginUtil.instance.login(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostTalentAddEvent event) {
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest baseRequest = new BaseRequest();
            // Unlike loadData, these reloads set only target_uid.
            baseRequest.setTarget_uid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getTalentDetail(baseRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {

        if (AppInfo.getInstance().isLogin()) {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setTarget_uid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getTalentDetail(baseRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent longJinEvent) {
        int type = longJinEvent.getType();
        // Only job-picker events are handled: the chosen jobs are turned into JSON with Gson and
        // sent as the jobs field.
        if (type == SexEvent.职务_职务) {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setJobs(new Gson().toJson(longJinEvent.getJoblist()));
            submit(baseRequest);
        }
    }

    /**
     * Reads the logged-in user's uid and the loaded profile's id, so it expects both to be present
     * when a job event arrives.
     */
    public void submit(BaseRequest baseRequest) {
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        baseRequest.setId(data.getId());
        mPresenter.add(baseRequest);
    }
}
