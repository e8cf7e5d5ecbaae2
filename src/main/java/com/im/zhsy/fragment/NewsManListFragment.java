/*
 * Shows a list of users fetched once through NewsManListPresenter, with no paging or refresh
 * handling. When someone is logged in, the request carries their uid. Tapping a row needs a login:
 * in "add" mode it posts the chosen user as a NewsManEvent and closes the activity, otherwise it
 * opens that user's detail page; logged-out users are sent to login instead.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewsManAdapter;
import com.im.zhsy.event.NewsManEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.NewsManListPresenter;
import com.im.zhsy.presenter.view.NewsManListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsManListFragment extends NewBaseFragment<NewsManListPresenter> implements NewsManListView {


    /**
     * "type" is set to "", so fragments from this factory open user details on tap rather than
     * using "add" mode.
     */
    public static NewsManListFragment getInstance() {
        NewsManListFragment fragment = new NewsManListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewsManListPresenter createPresenter() {
        return new NewsManListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    public void onClick(View v) {

    }

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    NewsManAdapter adapter;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Shared with the adapter, which renders it in place.
     */
    List<UserInfo> list = new ArrayList<>();
    BaseRequest request = new BaseRequest();

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        // The uid is added only for a logged-in user; otherwise the request goes without one.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new NewsManAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        // Load-more is off, so the list holds only what one fetch returns.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppInfo.getInstance().isLogin()) {
                    if (getArguments().getString("type", "").equals("add")) {
                        // The picked user goes to EventBus subscribers, and the activity is
                        // finished to return to them.
                        EventBus.getDefault().post(new NewsManEvent(list.get(position)));
                        getActivity().finish();
                    } else {
                        // Builds a detail action whose contentid is the tapped user's uid.
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(list.get(position).getUid());
                        actionInfo.setActiontype(ActionInfo.个人详情);
                        JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                    }
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void loadData() {
        // Fetches once; no loading state is shown before the request.
        mPresenter.getList(request);
    }

    @Override
    public void onGetNewsListSuccess(List<UserInfo> list, String msg) {
        // Each successful reply is appended to what is already shown; nothing clears the list.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
