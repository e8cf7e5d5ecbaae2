/*
 * Lists local life entries for the "convenience" channel under a fixed title. initView sets a
 * vertical layout manager and the title, and loadData asks LocalLifePresenter for the full list.
 * The presenter is built with this fragment as its LocalLifeView and returns the list through
 * onLifeSuccess, which wraps it in a NewLocalLifeListAdapter.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.NewLocalLifeListAdapter;
import com.im.zhsy.model.ApiLifeListInfo;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.presenter.LocalLifePresenter;
import com.im.zhsy.presenter.view.LocalLifeView;

import java.util.List;

public class NewLocalLifeAllFragment extends NewBaseFragment<LocalLifePresenter> implements LocalLifeView {


    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.rv_news)
    RecyclerView rv_news;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected LocalLifePresenter createPresenter() {
        return new LocalLifePresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        // Only the channel is set on the request; no page or user id is sent.
        request.setChannel("convenience");
        mPresenter.getLifeAllList(request);

    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(linearLayoutManager);
        tv_title.setText("本地生活");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_title;
    }


    @Override
    public void onSuccess(List<RecommentInfo> listBase, String msg) {

    }

    /**
     * An error leaves the list as it was, and nothing is shown to the user.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onWeatherSuccess(ApiWetherListInfo apiLifeListInfo, String msg) {
    }

    @Override
    public void onLifeSuccess(ApiLifeListInfo apiLifeListInfo, String msg) {
        // A new adapter replaces the old one on every successful response, so a repeated load
        // shows only the latest list.
        NewLocalLifeListAdapter myPropertyinListAdapter = new NewLocalLifeListAdapter(apiLifeListInfo.getData().getList(), 2,getContext());

        rv_news.setAdapter(myPropertyinListAdapter);
    }
}
