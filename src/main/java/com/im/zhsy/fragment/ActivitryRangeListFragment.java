/*
 * Shows a vertical list of ActivityLogInfo entries fetched through
 * RedEnvelopesPresenter.getRangeList, with a header item that lets the user pick a type. loadData
 * sends the first request with type "2", and each header callback reuses the same BaseRequest with
 * the chosen type and asks again. The result comes back in onSuccess, where a code of 200 replaces
 * the shown entries rather than appending to them.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.ActivityRangeListAdapter;
import com.im.zhsy.item.ActivityRangeHeadItem;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivitryRangeListFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    ActivityRangeListAdapter adapter;
    /**
     * Shared by loadData and the header callback; only its type field is changed here, so other
     * fields keep whatever they already held.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Handed to the adapter once and then cleared and refilled in place, so the adapter keeps
     * reading the same list instance.
     */
    List<ActivityLogInfo> list = new ArrayList<>();


    public static ActivitryRangeListFragment getInstance() {
        ActivitryRangeListFragment fragment = new ActivitryRangeListFragment();
        return fragment;

    }

    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected void initView(View view) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(manager);


        adapter = new ActivityRangeListAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        ActivityRangeHeadItem item = new ActivityRangeHeadItem(getContext(), new ActivityRangeHeadItem.UpdateType() {
            @Override
            public void updateType(int type) {
                // The int type is sent as text, so a type of 3 becomes "3"; the reply arrives in
                // onSuccess and replaces the list.
                request.setType(type + "");
                mPresenter.getRangeList(request);
            }
        });
        // The header sits above the list rows and carries the type selector that drives the
        // requests.
        adapter.addHeaderView(item);

    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSuccess(ApiActivityInfo data, String info) {
        // The loading view is hidden whatever the code; a code other than 200 leaves the list as
        // it was.
        mStateView.showContent();
        if (data.getCode() == 200) {
            list.clear();
            list.addAll(data.getData().getActlog());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void loadData() {
        mStateView.showLoading();

        // The first load always asks for type "2"; other types are requested only from the header
        // callback.
        request.setType("2");
        mPresenter.getRangeList(request);
    }


    @Override
    public void onGetSuccess(ActivityInfo data, String info) {

    }
}
