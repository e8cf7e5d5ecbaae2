/*
 * Shows a two-pane board picker, with community boards on the left and the chosen board's topics
 * on the right. loadData sends the shared request through LocalCommunityListPresenter. onSuccess
 * builds the left adapter on the first response and selects the first board. Choosing a board
 * calls getTopicList, which reuses topics already cached on that board object or fetches them over
 * HTTP and caches them there. initView adds the login fields to the request that loadData sends,
 * so they reach the server only when initView runs first. A topic tap returns the topic through
 * EventBus or opens its detail page, depending on the "type" argument.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.TopicListAdapter;
import com.im.zhsy.adapter.TopicPlateLeftAdapter;
import com.im.zhsy.event.TopicEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.LocalCommunityListPresenter;
import com.im.zhsy.presenter.view.LocalCommunityListView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 本地社区分类详情
 */
public class LocalTopicListFragment extends NewBaseFragment<LocalCommunityListPresenter> implements LocalCommunityListView {
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_left)
    PowerfulRecyclerView rv_left;
    @BindView(R.id.rv_right)
    PowerfulRecyclerView rv_right;
    private TopicPlateLeftAdapter leftAdapter;
    private TopicListAdapter rightAdapter;
    /**
     * One request object shared by initView, which fills it, and loadData, which sends it.
     */
    BaseRequest request = new BaseRequest();

    @Override
    protected LocalCommunityListPresenter createPresenter() {
        return new LocalCommunityListPresenter(this);
    }

    @Override
    public View getStateViewRoot() {
        // fl_content is the area where mStateView switches between loading, content and retry,
        // driven by loadData, onSuccess and onError.
        return fl_content;
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onSuccess(List<LocalCommunityInfo> dataInfo, String message) {
        mStateView.showContent();
        if (dataInfo != null) {
            // The first response creates the left adapter and selects a board; later responses
            // only append to the existing adapter.
            if (leftAdapter == null) {
                leftAdapter = new TopicPlateLeftAdapter(dataInfo, 0, getContext());
                leftAdapter.setOnItemClick(new TopicPlateLeftAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The board is looked up by position in the adapter's own list, so it
                        // reflects any boards appended later.
                        getTopicList(leftAdapter.getList().get(position));
                    }
                });
                rv_left.setAdapter(leftAdapter);
                // With an empty board list nothing is selected and the right pane stays empty.
                if (dataInfo.size() > 0) {
                    getTopicList(dataInfo.get(0));
                }
            } else {
                leftAdapter.addAll(dataInfo);
            }
        }
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    protected void initView(View view) {
        if (AppInfo.getInstance().isLogin()) {
            // When logged in, the user's uid and the "all" flag are added, changing what the board
            // request returns.
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
            request.setAll("1");
        }
        tv_title.setText("全部板块");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_left.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_right.setLayoutManager(linearLayoutManager2);
        // The topic adapter starts empty and is filled only by getTopicList.
        rightAdapter = new TopicListAdapter(new ArrayList<>(), getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A missing "type" argument reads as false, so the default is to open the topic
                // detail page.
                if (getArguments().getBoolean("type")) {
                    getActivity().finish();
                    // The activity is finished first and the chosen TopicInfo is then posted,
                    // handing the selection to whichever EventBus subscriber is waiting for it.
                    EventBus.getDefault().post(new TopicEvent(rightAdapter.getList().get(position)));
                } else {
                    MobclickAgent.onEvent(getContext(), "click_circle_topic_detail");
                    // Opens topic detail by the topic's id through the jump helper, after logging
                    // an analytics event.
                    JumpFragmentUtil.instance.startActivity(getContext(), new ActionInfo(ActionInfo.话题详情, rightAdapter.getList().get(position).getId(), ""));
                }
            }
        });
        rv_right.setAdapter(rightAdapter);
    }

    /**
     * Left empty: topics arrive through getTopicList's own request, not through the presenter.
     */
    @Override
    public void onTopicListSuccess(List<TopicInfo> dataInfo, String message) {
    }

    @OnClick({R.id.tv_title})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            getActivity().finish();
        }
    }

    public void getTopicList(LocalCommunityInfo localCommunityInfo) {
        // A non-empty cached list on the board object is shown without any network call.
        if (localCommunityInfo.getTopicInfoList() != null && localCommunityInfo.getTopicInfoList().size() > 0) {
            rightAdapter.addAll(localCommunityInfo.getTopicInfoList());
        } else {
            BaseRequest baseRequest = new BaseRequest();
            // The topic request carries version "2.0" and the board's id as cid.
            baseRequest.setVersion("2.0");
            baseRequest.setCid(localCommunityInfo.getId());
            HttpSender.getInstance(getContext()).get("https://app.api.example/index.php?s=/Api/Topic", ApiTopicListInfo.class, baseRequest, new CMJsonCallback<ApiTopicListInfo>() {
                @Override
                public void onSuccess(ApiTopicListInfo dataInfo) {
                    // Only code 200 is used; other codes and network errors leave the right pane
                    // unchanged.
                    if (dataInfo.getCode() == 200) {
                        rightAdapter.addAll(dataInfo.getData());
                        // Caching the result on the board object means selecting the same board
                        // again skips the request.
                        localCommunityInfo.setTopicInfoList(dataInfo.getData());
                    }
                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_formplate;
    }
}
