/*
 * Shows a tab pager of talent lists and a header item for the logged-in user's own post. initView
 * seeds an "all talent" tab. When the user is logged in, loadData asks the presenter for the
 * user's job posts and their own detail, and onSuccess appends one tab per job before building the
 * pager. When logged out, the pager is built at once with only the seeded tab. The fragment is
 * registered on EventBus between onCreate and onDestroy, so a PostCompanyAddEvent refreshes the
 * header.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.PostCompanyAddEvent;
import com.im.zhsy.item.PostTalentItem;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.model.ApiPostListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.PostListPresenter;
import com.im.zhsy.presenter.view.PostListView;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostTalentFragment extends NewBaseFragment<PostListPresenter> implements PostListView {
    /**
     * Tab list given to the pager adapter. Entry 0 is the all-talent tab from initView, and job
     * tabs are appended after it in the order the server returns them.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    FragmentAdapter adatper;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;

    @BindView(R.id.ph_talent)
    PostTalentItem ph_talent;

    public static PostTalentFragment getInstance() {
        return new PostTalentFragment();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_post_talent;
    }

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // The first tab lists every talent with TALENT_ALL and carries no job filter.
        tableHomeList.add(new TableHome(PostTalentListFragment.getInstance(PostTalentListFragment.TALENT_ALL), "全部人才"));
    }

    @Override
    protected void loadData() {
        // When logged in, building the pager waits for onSuccess so the job tabs exist first. When
        // logged out, it happens right here with the single tab.
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getList(request);
            mPresenter.getPostMineDetail(request);
        } else {
            // With only one tab the tab strip adds nothing, so it is hidden. Any larger count
            // shows it.
            if (tableHomeList.size() == 1) {
                xTabLayout.setVisibility(View.GONE);
            } else {
                xTabLayout.setVisibility(View.VISIBLE);
            }
            adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
            pager.setAdapter(adatper);
            xTabLayout.setupWithViewPager(pager);
        }
    }

    @Override
    public void onTalentSuccess(List<PostTalentInfo> list, String msg) {

    }

    @Override
    public void onSuccess(ApiPostListInfo bean, String msg) {
        // A null response leaves only the all-talent tab, and the pager is still built below. For
        // example, two returned posts give three tabs and a visible strip.
        if (bean != null) {
            for (PostInfo info : bean.getData()) {
                // Each job tab is a TALENT_ONE list filtered by the job's id and titled with the
                // job's name.
                tableHomeList.add(new TableHome(PostTalentListFragment.getInstance(PostTalentListFragment.TALENT_ONE, info.getJob().getId()), info.getJob().getName()));
            }
        }
        if (tableHomeList.size() == 1) {
            xTabLayout.setVisibility(View.GONE);
        } else {
            xTabLayout.setVisibility(View.VISIBLE);
        }
        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onPostMineDetail(ApiPostCompanyInfo bean, String msg) {
        // bean is passed on and then dereferenced, so the presenter must deliver a non-null
        // response. The data is cached only when present.
        ph_talent.showData(bean);
        if (bean.getData() != null) {
            AppInfo.getInstance().saveCacheData(bean.getData());
        }
    }

    /**
     * Callbacks required by PostListView that this screen has no use for.
     */
    @Override
    public void onAddSuccess(ApiBaseInfo bean, String msg) {

    }

    @Override
    public void onTalentDetailSuccess(PostTalentInfo bean, String msg) {

    }

    @Override
    public void onUpdateStatusSuccess(ApiBaseInfo bean, String msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach the fragment for its whole
        // lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostCompanyAddEvent event) {
        if (AppInfo.getInstance().isLogin()) {
            BaseRequest request = new BaseRequest();
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            mPresenter.getPostMineDetail(request);
        }
    }
}
