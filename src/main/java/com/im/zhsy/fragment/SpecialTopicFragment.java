/*
 * Shows a topic's detail through SpecialTopicDetailPresenter. loadData shows the loading state and
 * requests the detail by the id argument. The presenter answers through the SpecialTopicDetailView
 * callbacks onSuccess or onError. On success, a NewSpecialTopicNewsAdapter is built from the
 * topic's category list, given a SpecialHeadItem filled from the same response as its header, and
 * set on the list. onNewsListSuccess does nothing in this screen.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.adapter.NewSpecialTopicNewsAdapter;
import com.im.zhsy.item.SpecialHeadItem;
import com.im.zhsy.model.ApiNewsListInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.SpecialTopicDetailPresenter;
import com.im.zhsy.presenter.view.SpecialTopicDetailView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

/**
 * 专题详情 (argument "id"): the topic header, then one block per category. The topic data carries
 * no share link, so the share button stays hidden.
 */
public class SpecialTopicFragment extends NewBaseFragment<SpecialTopicDetailPresenter> implements SpecialTopicDetailView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @Override
    protected SpecialTopicDetailPresenter createPresenter() {
        return new SpecialTopicDetailPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_special_topic;
    }

    @Override
    protected void initView(View view) {
        tv_title.setText("专题");
        iv_share.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The vertical layout manager is set here in initView, before any adapter arrives in
        // onSuccess.
        mRvNews.setLayoutManager(manager);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        BaseRequest request = new BaseRequest();
        // The id argument is read as a String, so it has to be stored in the arguments with
        // putString.
        request.setId(getArguments().getString("id"));
        mPresenter.getDetail(request);
    }

    @Override
    public void onSuccess(ApiSpecialTopicInfo info, String msg) {
        mStateView.showContent();
        // Each success builds a new adapter and header, so a repeated load replaces the list
        // instead of appending to it.
        NewSpecialTopicNewsAdapter adapter = new NewSpecialTopicNewsAdapter(info.getData().getCate(), getContext());
        SpecialHeadItem headItem = new SpecialHeadItem(getContext());
        // The header reads the whole response, while the adapter gets only the category list from
        // getData().getCate().
        headItem.onReceiveData(info, getContext());
        adapter.addHeaderView(headItem);
        mRvNews.setAdapter(adapter);
    }

    @Override
    public void onNewsListSuccess(ApiNewsListInfo info, String msg) {

    }

    @Override
    public void onError() {
        // Any failure reported by the presenter swaps the loading view for the retry view.
        mStateView.showRetry();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    @Override
    public void onClick(View v) {
        // iv_share is also bound to this handler, but only iv_back does anything here.
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }
}
