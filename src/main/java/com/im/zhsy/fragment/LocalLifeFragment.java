/*
 * Shows a local-life page with today's weather and a grid of service entries. loadData sends two
 * separate requests through LocalLifePresenter: one for today's weather in a fixed city and one
 * for the "convenience" channel list. The presenter answers through onWeatherSuccess and
 * onSuccess. Each callback writes only to its own views, so neither depends on the other. initView
 * styles the collapsing toolbar and status bar, and the back icon finishes the host activity.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeLocalCommunityAdapter;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.presenter.LocalLifePresenter;
import com.im.zhsy.presenter.view.LocalLifeView;
import com.im.zhsy.util.DeviceInfoUtils;

import java.util.List;

/**
 * 本地生活
 */
public class LocalLifeFragment extends NewBaseFragment<LocalLifePresenter> implements LocalLifeView {
    @BindView(R.id.tv_temall)
    TextView tv_temall;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.tv_tem)
    TextView tv_tem;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @Override
    protected LocalLifePresenter createPresenter() {
        return new LocalLifePresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        // A fixed city name plus the "today" extension selects today's weather; it is a separate
        // request object from the list request below.
        request.setCityname("十堰市");
        request.setExtensions("today");
        mPresenter.getWeatherData(request);
        BaseRequest request2 = new BaseRequest();
        request2.setChannel("convenience");
        mPresenter.getList(request2);
    }

    @Override
    public void onWeatherSuccess(ApiWetherListInfo dataInfo, String message) {
        if (dataInfo.getCode() == 200) {//成功
            if (dataInfo != null && dataInfo.getData() != null) {
                // The forecast list must hold at least one entry, because the range text below
                // reads entry 0.
                if (dataInfo.getData().getNow() != null && dataInfo.getData().getForecasts().size() > 0) {
                    tv_tem.setText(dataInfo.getData().getNow().getTemp() + "°");
                    // Builds the range from the first forecast, e.g. low 5 and high 12 give
                    // "5~12°".
                    tv_temall.setText(dataInfo.getData().getForecasts().get(0).getLow() + "~" + dataInfo.getData().getForecasts().get(0).getHigh() + "°");
                    // A full-width space separates the condition text from the wind; wind
                    // direction and wind class are joined with no gap.
                    tv_weather.setText(dataInfo.getData().getNow().getText() + "　" + dataInfo.getData().getNow().getWind_dir() + dataInfo.getData().getNow().getWind_class());
                }
            }
        }

    }

    @Override
    public void onSuccess(List<RecommentInfo> dataInfo, String message) {
        // The value is used as the grid's span count, so it sets columns per row: 3 items give 3
        // columns in one row, while 7 items give 4 columns over two rows.
        int rows = 3;
        if (dataInfo.size() >= 4) {
            rows = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                recyclerview.getContext(), rows) {
            // Turns off the grid's own vertical scrolling so the items move with the surrounding
            // collapsing page instead of scrolling inside it.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(gridLayoutManager);
        // A new adapter is built on each response, replacing any earlier one together with the
        // layout manager.
        HomeLocalCommunityAdapter homeLocalCommunityAdapter = new HomeLocalCommunityAdapter(dataInfo, getContext());
        recyclerview.setAdapter(homeLocalCommunityAdapter);
        // The grid is made visible only once data has arrived and the adapter is attached.
        recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        //设置内容区域外标题文字的颜色
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        //设置内容区域内标题文字的颜色
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
    }

    /**
     * Left empty, so a failed request leaves the weather texts and grid as they were laid out.
     */
    @Override
    public void onError() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_local_life;
    }

}
