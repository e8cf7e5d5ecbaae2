/*
 * Shows a local-life screen: loadData sends a request with channel "bbs" through
 * LocalLifePresenter, and the presenter's onData callback builds a LocalLifeAdapter over the
 * returned list and adds a header item fed with the same response. initView records an analytics
 * event, applies padding to the root layout and sets a black status bar. The other LocalLifeView
 * callbacks have empty bodies, so recommendation, weather and error results leave the screen as it
 * is.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.LocalLifeAdapter;
import com.im.zhsy.item.LocalLifeHeadItem;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LifeAllInfo;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.presenter.LocalLifePresenter;
import com.im.zhsy.presenter.view.LocalLifeView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * The type parameter ties the base class's mPresenter to LocalLifePresenter, and createPresenter
 * passes this fragment as the view so results come back to onData.
 */
public class NewLocalLifeFragment extends NewBaseFragment<LocalLifePresenter> implements LocalLifeView {


    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rv_life)
    PowerfulRecyclerView rv_life;


    @Override
    protected int getContentResId() {
        return R.layout.fragment_local_life_new;
    }
    @Override
    protected LocalLifePresenter createPresenter() {
        return new LocalLifePresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest request=new BaseRequest();
        // Channel is the only field set on the request.
        request.setChannel("bbs");
        mPresenter.getData(request);
    }

    @Override
    public void onData(LifeAllInfo info, String msg) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new adapter is built on every onData call, so a repeated load replaces the shown list
        // instead of appending to it.
        LocalLifeAdapter adapter = new LocalLifeAdapter(info.getList(), getContext());
        rv_life.setAdapter(adapter);
        // 头部元素
        LocalLifeHeadItem headItem = new LocalLifeHeadItem(getContext());
        // The header receives the whole LifeAllInfo, not just the list, and is added after the
        // adapter is attached to rv_life.
        headItem.onReceiveData(info, getContext());
        adapter.addHeaderView(headItem);
    }

    @Override
    public void onSuccess(List<RecommentInfo> list, String msg) {
    }


    @Override
    protected void initView(View view) {
        // The event is logged each time initView runs.
        MobclickAgent.onEvent(getActivity(), "click_new_locallife");

        DeviceInfoUtils.setPaddingSmart(getContext(), ll_root);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
    }


    @Override
    public void onWeatherSuccess(ApiWetherListInfo info, String api) {

    }

    @Override
    public void onError() {

    }


    @Override
    public void onClick(View v) {

    }
}
