/*
 * Shows a vertical list of HouseInfo.HouseDongtai items for one house, loaded through
 * HouseDongTaiListPresenter. initView fills the shared request with the act "dongtai_list" and the
 * house id from the fragment arguments, and it wires an adapter over the fragment-owned list.
 * loadData then hands that same request to the presenter. The success callback appends the results
 * to the list and refreshes the adapter. loadData therefore relies on initView having already set
 * up the request and created the adapter. Tapping the title finishes the host activity.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.adapter.HouseCircleAdapter;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.presenter.HouseDongTaiListPresenter;
import com.im.zhsy.presenter.view.HouseDongTaiView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HouseDongTaiListFragment extends NewBaseFragment<HouseDongTaiListPresenter> implements HouseDongTaiView {

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @BindView(R.id.tv_title)
    TextView tv_title;

    HouseCircleAdapter adapter;

    /**
     * A single request object, filled in initView and reused by every loadData call.
     */
    private BaseRequest request = new BaseRequest();

    private int page = 1;

    /**
     * Backing list passed by reference to the adapter. Rows appear only when this list is changed
     * and the adapter is notified.
     */
    private List<HouseInfo.HouseDongtai> list = new ArrayList<>();

    @Override
    public View getStateViewRoot() {
        // fl_content is returned as the root view for state handling, so the layout must contain
        // it.
        return fl_content;
    }

    @Override
    protected HouseDongTaiListPresenter createPresenter() {
        return new HouseDongTaiListPresenter(this);
    }


    /**
     * Failures are ignored, so the list keeps whatever it already showed.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onGetNewsListSuccess(List<HouseInfo.HouseDongtai> list, String errcode) {
        // Results are appended rather than replacing earlier rows, and errcode is not consulted.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        mPresenter.getList(request);
    }

    @Override
    @OnClick({R.id.tv_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void initView(View view) {

        request.setAct("dongtai_list");
        // The fragment must have been given an arguments Bundle, otherwise this throws. A Bundle
        // without an "id" key leaves hid null.
        request.setHid(getArguments().getString("id"));
        //初始化界面


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(manager);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setPullDownRefreshText(getActivity().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getString(R.string.refresh_ing_text));
        adapter = new HouseCircleAdapter(list, getActivity());
        mRvNews.setAdapter(adapter);
        // Load-more is switched off on the adapter, so reaching the end of the list triggers no
        // further requests.
        adapter.setEnableLoadMore(false);
        tv_title.setText("楼盘动态");


    }

    @Override
    protected int getContentResId() {
        // This layout must contain fl_content, rv_news and tv_title, because the binding requires
        // all three ids.
        return R.layout.fragment_recycleview_live_new;
    }


}
