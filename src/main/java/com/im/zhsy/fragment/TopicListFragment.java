/*
 * Shows a vertical list of topics for the circle given by the "cid" argument and lets the user
 * pick one. initView fills the shared request, loadData shows the loading state and asks the
 * presenter for the list, and the presenter answers through onGetListSuccess or onError. Picking a
 * row closes the hosting activity and posts a TopicEvent carrying that topic on the default
 * EventBus.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.adapter.TopicListAdapter;
import com.im.zhsy.event.TopicEvent;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.CircleTopicListPresenter;
import com.im.zhsy.presenter.view.CircleTopicListView;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicListFragment extends NewBaseFragment<CircleTopicListPresenter> implements CircleTopicListView {
    /**
     * The same request object is reused for every load; initView sets its version and cid before
     * loadData sends it.
     */
    BaseRequest request = new BaseRequest();
    /**
     * Collects every result received so far; onError uses its size to tell a failed first load
     * from a failed later one.
     */
    List<TopicInfo> list = new ArrayList<>();
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    private TopicListAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
    }

    @Override
    protected CircleTopicListPresenter createPresenter() {
        return new CircleTopicListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        request.setVersion("2.0");
        // Needs an arguments bundle, since getArguments() is dereferenced directly here.
        request.setCid(getArguments().getString("cid"));
        tv_title.setText("话题列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onGetListSuccess(List<TopicInfo> list, String msu) {
        mStateView.showContent();
        this.list.addAll(list);
        // The adapter is built on the first successful result and later results go through addAll,
        // so rows are appended rather than replaced.
        if (adapter == null) {
            adapter = new TopicListAdapter(list, getContext(), new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                            getActivity().finish();
                            // The topic is read from the adapter's own list, so the position
                            // indexes exactly the rows on screen.
                            EventBus.getDefault().post(new TopicEvent(adapter.getList().get(position)));
                }
            });
            mRvNews.setAdapter(adapter);
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void onError() {
        // Retry is shown only when nothing has loaded yet; a failed later load leaves the existing
        // rows visible.
        if (list.size() == 0) {
            mStateView.showRetry();
        }
    }

    @Override
    @OnClick({R.id.tv_title})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title) {
            getActivity().finish();
        }
    }
}
