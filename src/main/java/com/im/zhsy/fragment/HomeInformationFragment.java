/*
 * Shows a paged list of circle posts under a header item of topics, both loaded through the
 * presenter. loadData fills the shared request with fixed query values and asks for the first page
 * of circles and for the topic list; results come back through onCircleSuccess, onTopicListSuccess
 * or onError. Pull-to-refresh resets page to 1, while the adapter's load-more callback raises it.
 * Taps on an item open a web link, a topic detail or a post detail, depending on the item.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.item.HomeInformationHeadItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.InformationPresenter;
import com.im.zhsy.presenter.view.InformationView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeInformationFragment extends NewBaseFragment<InformationPresenter> implements InformationView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_circle)
    PowerfulRecyclerView rv_circle;
    /**
     * Backing list shared with newCircleAdapter; it is changed in place and the adapter is then
     * notified, so it must not be reassigned.
     */
    List<CircleInfo> list=new ArrayList<>();
    /**
     * Current page, starting at 1; it is written into request as a string before each circle
     * request.
     */
    private int page=1;
    NewCircleAdapter newCircleAdapter;
    HomeInformationHeadItem informationHeadItem;
    public static HomeInformationFragment getInstance(){
        return new HomeInformationFragment();
    }
    /**
     * One request object is reused by loadData, refresh and load-more, so only its page value
     * changes between calls.
     */
    BaseRequest request=new BaseRequest();
    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }
    @Override
    protected void loadData() {
        request.setCid("62");
        request.setDiscircle("1");
        request.setPage(page+"");
        request.setVersion("2.0");
        request.setOrderby("0");
        mPresenter.getCircleList(request);
        // The topic request is separate and carries only the cid, so page changes do not affect
        // it.
        BaseRequest request1=new BaseRequest();
        request1.setCid("62");
        mPresenter.getTopicList(request1);
    }

    @Override
    public void onCircleSuccess(List<CircleInfo> result, String msg) {
        mRefreshLayout.endRefreshing();
        mStateView.showContent();
        // Page 1 means a first load or a refresh, so old items are dropped; any later page is a
        // load-more, and its footer is closed before the items are appended.
        if(page==1){
            list.clear();
        }
        else
        {
            newCircleAdapter.loadMoreComplete();
        }
        list.addAll(result);

        // An empty page marks the end; for example, if page 3 returns no items, the footer shows
        // no more data and page stays at 3.
        if(result.size()==0)
            newCircleAdapter.loadMoreEnd();
        else
            newCircleAdapter.setEnableLoadMore(true);
        newCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Only a failed load-more is rolled back. For example, if page 4 fails, page goes back to
        // 3, so the next load-more asks for page 4 again.
        if(page>1&&newCircleAdapter.isLoading()){
            page--;
            newCircleAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetNewsListSuccess(List<NewsContent> result, String msg) {

    }

    @Override
    public void onTopicListSuccess(List<TopicInfo> result, String msg) {
        informationHeadItem.onReceiveData(result,getContext());
    }
    @Override
    protected void initView(View view) {
        mRefreshLayout.setDelegate(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_circle.setLayoutManager(linearLayoutManager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        informationHeadItem=new HomeInformationHeadItem(getContext());
        informationHeadItem.setCheck(0);
        newCircleAdapter=new NewCircleAdapter(list,getActivity(),true);
        newCircleAdapter.setEnableLoadMore(true);
        // Passing rv_circle lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        newCircleAdapter.setOnLoadMoreListener(this,rv_circle);
        newCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on items whose getAdHutView is non-null do nothing here.
                if(list.get(position).getAdHutView()==null)
                {
                    // If adv is 1 and the item has a link, that link opens as a web page. If adv
                    // is 1 without a link, or adv has any other value, a detail screen opens by
                    // item id, with a different action type for each case.
                    if(list.get(position).getAdv()==1)
                    {
                        if(!StringUtils.isEmpty(list.get(position).getLink()))
                        {
                            //跳转地址
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setUrl(list.get(position).getLink());
                            actionInfo.setActiontype(ActionInfo.网页);
                            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                        }
                        else
                        {
                            MobclickAgent.onEvent(getContext(),"click_circle_detail");
                            ActionInfo actionInfo = new ActionInfo();
                            actionInfo.setContentid(list.get(position).getId());
                            actionInfo.setActiontype(ActionInfo.话题详情);
                            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                        }
                    }
                    else
                    {
                        MobclickAgent.onEvent(getContext(),"click_circle_detail");
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(list.get(position).getId());
                        actionInfo.setActiontype(ActionInfo.动态详情);
                        JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                    }
                }
            }
        });
        rv_circle.setAdapter(newCircleAdapter);
        // The header is added after the adapter is attached, and onTopicListSuccess fills it
        // later.
        newCircleAdapter.addHeaderView(informationHeadItem);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=1;
        request.setPage(page+"");
        // If mPresenter is null, the refresh request is skipped instead of failing.
        if(mPresenter!=null)
            mPresenter.getCircleList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_home_information;
    }

    @OnClick({})
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is sent; onError lowers it again if this load-more
        // fails.
        page++;
        request.setPage(page+"");
        if(mPresenter!=null)
            mPresenter.getCircleList(request);
    }
}
