/*
 * Shows job search results for the "keyword" argument and passes the tapped job on as an event.
 * loadData shows the loading state and asks PostAddPresenter for matching jobs. The presenter
 * answers through onJobSearchListSuccess, which replaces the rows of the list the adapter was
 * built on and refreshes it, or through onError, which only leaves the loading state. Tapping a
 * row posts a PostJobSearchEvent with that job on the default EventBus rather than opening a
 * screen, so any subscriber decides what the choice does. The other PostAddView callbacks have
 * empty bodies.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PostJobSearchAdapter;
import com.im.zhsy.event.PostJobSearchEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.model.PostConditionInfo;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.presenter.PostAddPresenter;
import com.im.zhsy.presenter.view.PostAddView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostJobSearchFragment extends NewBaseFragment<PostAddPresenter> implements PostAddView {
    PostJobSearchAdapter adapter;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView rv_news;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * The adapter is built on this exact list instance in initView, so results must be changed in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<PostJobInfo> list = new ArrayList<>();


    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected PostAddPresenter createPresenter() {
        return new PostAddPresenter(this);
    }

    @Override
    public void onCompanySuccess(PostCompanyInfo info, String msg) {

    }

    @Override
    public void onAddSuccess(ApiBaseInfo info, String msg) {

    }

    @Override
    public void onConditionSuccess(PostConditionInfo info, String msg) {

    }

    @Override
    public void onCompanyListSuccess(List<PostCompanyInfo> list, String msg) {

    }

    @Override
    public void onPostSuccess(PostInfo info, String msg) {

    }

    @Override
    public void onError() {
        // A failed search only hides the loading view; there is no retry view here, and any rows
        // already shown remain.
        mStateView.showContent();
    }

    @Override
    public void onJobSearchListSuccess(List<PostJobInfo> list, String msg) {
        mStateView.showContent();
        // Clearing before adding makes each answer replace the previous results; this screen has
        // no paging, so nothing is appended.
        this.list.clear();
        this.list.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onJobSuccess(PostJobInfo info, String msg) {

    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv_news.setLayoutManager(manager);
        // getArguments() must be non-null here. The adapter receives the same keyword that
        // loadData sends with the request.
        adapter = new PostJobSearchAdapter(list, getContext(),getArguments().getString("keyword"));
        rv_news.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the fragment's list, which is the adapter's data, so the event
                // carries the job shown in the tapped row.
                EventBus.getDefault().post(new PostJobSearchEvent(list.get(position)));
            }
        });
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setKeyword(getArguments().getString("keyword"));
        mPresenter.getJobSearch(baseRequest);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    public void onClick(View v) {

    }
}
