/*
 * Shows details for one house unit type. initView builds a request from the "id" argument with act
 * "detail" and sets up the collapsing toolbar and a one-column list; loadData sends the request to
 * HouseUnitDetailPresenter. onSuccess stores the response and fills the header image, name, sale
 * text, phone, price, area, layout, project name and the list of other units. onClick depends on
 * that stored response: until it arrives, only the back icon and the project name respond. Phone
 * taps confirm through a dialog and then post a MobleEvent, and the project name opens a 新房详情
 * action for the "hid" argument.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.HouseUnityTypeAdapter;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiHouseUnitDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.HouseUnitDetailPresenter;
import com.im.zhsy.presenter.view.HouseUnitDetailView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HouseUnitDetailFragment extends NewBaseFragment<HouseUnitDetailPresenter> implements HouseUnitDetailView {


    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_logo)
    SimpleDraweeView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_kaipan)
    TextView tv_kaipan;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_units_area)
    TextView tv_units_area;
    @BindView(R.id.tv_roof)
    TextView tv_roof;

    @BindView(R.id.tv_hname)
    TextView tv_hname;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_tel)
    ImageView iv_tel;

    @BindView(R.id.rv_unittype)
    RecyclerView rv_unittype;
    @BindView(R.id.tv_look)
    TextView tv_look;
    /**
     * Null until onSuccess runs; onClick checks it before using any response data.
     */
    ApiHouseUnitDetailInfo apiHouseUnitDetailInfo;
    private BaseRequest request=new BaseRequest();

    @Override
    protected HouseUnitDetailPresenter createPresenter() {
        return new HouseUnitDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getDetail(request);
    }

    @Override
    public void onSuccess(ApiHouseUnitDetailInfo apiSecondHouseDetailInfo, String object) {
        apiHouseUnitDetailInfo= apiSecondHouseDetailInfo;
        iv_logo.setImageURI(Uri.parse(apiSecondHouseDetailInfo.getData().getThumb()));
        tv_name.setText(apiSecondHouseDetailInfo.getData().getUnits_text());
        // An empty sale text hides the row instead of showing a blank line.
        if (!StringUtils.isEmpty(apiSecondHouseDetailInfo.getData().getSale_text())) {
            tv_kaipan.setText(apiSecondHouseDetailInfo.getData().getSale_text());
            tv_kaipan.setVisibility(View.VISIBLE);
        } else
            tv_kaipan.setVisibility(View.GONE);
        tv_tel.setText(apiSecondHouseDetailInfo.getData().getPhone());
        tv_price.setText(apiSecondHouseDetailInfo.getData().getPrice());
        // Any price other than the literal 待定 gets the per-square-metre unit appended; for example
        // "8500" shows as "8500元/㎡", while 待定 is shown alone.
        if (!apiSecondHouseDetailInfo.getData().getPrice().equals("待定") )
            tv_price.append("元/㎡");
        // Only the value sits inside the font tag coloured with R.color.tv0, so the label keeps
        // the default colour; the area also gets ㎡ appended.
        tv_units_area.setText(Html.fromHtml("建筑面积：<font color='" + getResources().getColor(R.color.tv0) + "'>" + apiSecondHouseDetailInfo.getData().getUnits_area() + "㎡" + "</font>"));
        tv_roof.setText(Html.fromHtml("户型分布：<font color='" + getResources().getColor(R.color.tv0) + "'>" + apiSecondHouseDetailInfo.getData().getRoof() + "</font>"));
        // The project name is coloured red to set it apart, since tapping it opens the project.
        tv_hname.setText(Html.fromHtml("所属楼盘：<font color='" + getResources().getColor(R.color.red) + "'>" + apiSecondHouseDetailInfo.getData().getHname() + "</font>"));
        // The other units fill the list whose layout manager was set in initView.
        HouseUnityTypeAdapter houseUnityTypeAdapter=new HouseUnityTypeAdapter(apiSecondHouseDetailInfo.getData().getOther_units(),getContext());
        rv_unittype.setAdapter(houseUnityTypeAdapter);

    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View v) {
        // Only "id" goes into the request; the "hid" argument is used later, just for the project
        // jump.
        request.setId(getArguments().getString("id"));
        request.setAct("detail");
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
      // The expanded title colour is nocolor, so the toolbar title shows only once the bar
      // collapses, the same way tv_title is toggled below.
      collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // States between expanded and collapsed leave tv_title as it was.
                if (state == State.EXPANDED) {
                    tv_title.setVisibility(View.GONE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });

        // A grid with a span of 1 in vertical orientation lays the units out as a plain vertical
        // list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_unittype.setLayoutManager(layoutManager);
    }
    @OnClick({R.id.iv_back,R.id.iv_tel,R.id.tv_tel,R.id.tv_hname,R.id.iv_logo,R.id.tv_look})
    @Override
    public void onClick(View v) {
        // Back is checked before the null guard, so it works even before the data loads.
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (apiHouseUnitDetailInfo == null && v.getId() != R.id.tv_hname) {
            return;
        } else if (v.getId() == R.id.iv_tel || v.getId() == R.id.tv_tel) {
            // The analytics event is logged on every tap, even if the dialog is then cancelled.
            MobclickAgent.onEvent(getActivity(), "click_secondhouse_detail_tel");
            final String mobile = apiHouseUnitDetailInfo.getData().getPhone();
            ShowDialog.instance.showNormalDialog(getActivity(), "呼叫", "联系电话：" + mobile, "取消", "呼叫", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object o) {
                    // Confirming only posts a MobleEvent with the number on the default EventBus;
                    // nothing here dials.
                    EventBus.getDefault().post(new MobleEvent(mobile));

                }

                @Override
                public void onCancleClick(Object o) {

                }
            });
        }else if (v.getId() == R.id.tv_hname){
            // The "hid" argument becomes the content id of a 新房详情 action, which JumpFragmentUtil
            // opens.
            ActionInfo actionInfo=new ActionInfo();
            actionInfo.setContentid(getArguments().getString("hid"));
            actionInfo.setActiontype(ActionInfo.新房详情);
            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
        }else if (v.getId() == R.id.tv_look){
            // The viewer gets a one-item list holding the thumb, which is also passed as "url", so
            // it opens on the only image.
            ArrayList<String> images = new ArrayList<>();
            images.add(apiHouseUnitDetailInfo.getData().getThumb()  );
            Bundle bundle = new Bundle();
            bundle.putString("url", apiHouseUnitDetailInfo.getData().getThumb());
            bundle.putStringArrayList("data", images);
            SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
        }else if (v.getId() == R.id.iv_logo){
            ArrayList<String> images = new ArrayList<>();
            images.add(apiHouseUnitDetailInfo.getData().getThumb()  );
            Bundle bundle = new Bundle();
            bundle.putString("url", apiHouseUnitDetailInfo.getData().getThumb());
            bundle.putStringArrayList("data", images);
            SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
    }

    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_unit_detail;
    }
}
