/*
 * Shows the detail screen for one housing project. initView reads the "action" argument and writes
 * its content id and the act "detail" into the shared BaseRequest. It also styles the collapsing
 * toolbar and gives each of the three lists a layout manager. loadData sends that request through
 * the presenter, so the id is only set once initView has run. onSuccess fills the texts, the
 * banner and the three lists from the reply and keeps the reply for later taps. onClick sends each
 * bound view to another screen, passing the content id or the stored reply.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.HouseCircleAdapter;
import com.im.zhsy.adapter.HousePhotoAdapter;
import com.im.zhsy.adapter.HouseUnityTypeBigAdapter;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiSecondHouseDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.presenter.HouseSecondDetailPresenter;
import com.im.zhsy.presenter.view.HouseSecondDetailView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.LabelsView;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseNewDetailFragment extends NewBaseFragment<HouseSecondDetailPresenter> implements HouseSecondDetailView {
    @BindView(R.id.lv_house)
    AdLoopView lv_house;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_kaipan)
    TextView tv_kaipan;
    @BindView(R.id.tv_renuan)
    TextView tv_renuan;
    @BindView(R.id.lv_num)
    LabelsView lv_num;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_tel)
    ImageView iv_tel;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.rv_circle)
    RecyclerView rv_circle;
    @BindView(R.id.rv_unittype)
    RecyclerView rv_unittype;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_news_more)
    TextView tv_news_more;
    @BindView(R.id.tv_circle_more)
    TextView tv_circle_more;
    @BindView(R.id.rl_unittype)
    RelativeLayout rl_unittype;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    /**
     * The request is filled in by initView (id and act) and later sent by loadData, so both rely
     * on this one instance.
     */
    private BaseRequest request = new BaseRequest();
    /**
     * Read from the fragment arguments in initView. Its content id is reused by the detail, news,
     * circle and unit-type branches of onClick.
     */
    private ActionInfo actionInfo;
    /**
     * Stays null until onSuccess runs. The phone branch of onClick returns early while it is null,
     * and the photo branch passes whatever is stored at that moment.
     */
    ApiSecondHouseDetailInfo apiSecondHouseDetailInfo;
    @Override
    protected HouseSecondDetailPresenter createPresenter() {
        // The presenter gets this fragment as its view, so a loaded detail comes back through
        // onSuccess.
        return new HouseSecondDetailPresenter(this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(final ApiSecondHouseDetailInfo data, String s) {
        apiSecondHouseDetailInfo = data;
        tv_name.setText(data.getData().getHname());
        // Each optional badge gets text and is shown only when its field is non-empty; otherwise
        // it is hidden so it takes no space.
        if (!StringUtils.isEmpty(data.getData().getSale_text())) {
            tv_kaipan.setText(data.getData().getSale_text());
            tv_kaipan.setVisibility(View.VISIBLE);
        } else {
            tv_kaipan.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(data.getData().getHot_heater_desc())) {
            tv_renuan.setText(data.getData().getHot_heater_desc());
            tv_renuan.setVisibility(View.VISIBLE);
        } else {
            tv_renuan.setVisibility(View.GONE);
        }
        lv_num.setLabels(data.getData().getTags());
        tv_tel.setText(data.getData().getPhone());
        //banner
        final List<String> photos = new ArrayList<>();
        // URLs are collected in the order of photo_list, so a banner position is also an index
        // into photos in setBannerData.
        for (HouseInfo.HousePhoto ds : data.getData().getPhoto_list()) {
            photos.add(ds.getImg());
        }
        setBannerData(photos);
        // The label is set as plain text and the value is appended as a span, so only the value
        // gets the red bold style. An empty price becomes the fixed placeholder text instead.
        tv_price.setText("参考均价：");
        SpannableString spannablePrice = new SpannableString(data.getData().getAver_price().equals("") ? "待定" : data.getData().getAver_price());
        // The span is used here for how it draws the value.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call applies the link colour and an underline; the lines after it
                // override both with red and no underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.red));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole value, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // appended later, such as the unit, from taking on the style.
        spannablePrice.setSpan(clickableSpan, 0, spannablePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.append(spannablePrice);
        // The unit is added only for a real price. For example, "12000" shows the label, then
        // 12000, then the unit; an empty price or the placeholder itself shows no unit.
        if (!StringUtils.isEmpty(data.getData().getAver_price()) && !data.getData().getAver_price().equals("待定")) {
            tv_price.append("元/㎡");
        }
        tv_address.setText("楼盘地址：");
        // Same label-plus-span pattern as the price, but in the tv0 colour and with no placeholder
        // for an empty address.
        SpannableString spannableAddress = new SpannableString(data.getData().getHaddress());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tv0));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        };
        spannableAddress.setSpan(clickableSpan1, 0, spannableAddress.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_address.append(spannableAddress);

        // Without an open date, the time row and tv_news_more are both hidden. In onClick, both
        // views open the same HouseDetailFragment.
        if (StringUtils.isEmpty(data.getData().getOpen_date())) {
            tv_time.setVisibility(View.GONE);
            tv_news_more.setVisibility(View.GONE);
        } else {
            tv_time.setText("开盘时间：");
            SpannableString spannableTime = new SpannableString(data.getData().getOpen_date());
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //点击事件
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.tv0));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };
            spannableTime.setSpan(clickableSpan2, 0, spannableTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time.append(spannableTime);
        }
        //动态
        HouseCircleAdapter houseCircleAdapter = new HouseCircleAdapter(data.getData().getDongtai(), getContext());
        rv_circle.setAdapter(houseCircleAdapter);
        //户型
        if (data.getData().getUnit_list().size() > 0) {
            HouseUnityTypeBigAdapter houseUnityTypeAdapter = new HouseUnityTypeBigAdapter(data.getData().getUnit_list(), getContext());
            rv_unittype.setAdapter(houseUnityTypeAdapter);
        } else {
            rl_unittype.setVisibility(View.GONE);
        }
        //图集
        HousePhotoAdapter housePhotoAdapter = new HousePhotoAdapter(data.getData().getAlbums_list(), getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle houseBundle = new Bundle();
                houseBundle.putInt("pos", position);
                houseBundle.putSerializable("data",data);
                SharedFragmentActivity.startFragmentActivity(getContext(), HousePhotoListFragment.class, houseBundle);
            }
        });
        rv_photo.setAdapter(housePhotoAdapter);
    }

    @Override
    protected void loadData() {
        // Sends the request that initView filled; the result arrives in onSuccess.
        mPresenter.getDetail(1, request);
    }


    @Override
    protected void initView(View view) {
        // The arguments must carry an ActionInfo under "action"; its content id becomes the
        // request id.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        request.setId(this.actionInfo.getContentid());
        request.setAct("detail");
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        // The title is white when collapsed. The expanded colour is a separate resource, so the
        // toolbar title differs between the two states.
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // tv_title is hidden when the bar is fully expanded and shown when it is fully
                // collapsed. Any other state leaves its visibility as it was.
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each RecyclerView gets its own manager, because one LayoutManager can be attached to
        // only one RecyclerView. The circle list runs vertically; the unit and photo lists run
        // horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_circle.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        rv_unittype.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        rv_photo.setLayoutManager(manager2);
    }


    ///////////////////////////banner/////////////////
    public void setBannerData(final List<String> photos) {
        // Any exception is caught and printed, so a failure part-way leaves the banner as far as
        // it got.
        try {
            //banner数据
            List<ItemData> imgList = new ArrayList<>();
            for (String p : photos) {
                ItemData itemData = new ItemData();
                itemData.setImgUrl(p);
                imgList.add(itemData);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(imgList);
            // An empty list leaves the banner untouched: nothing is refreshed and auto-looping is
            // not started.
            if (loopData.getItems().size() > 0) {
                //刷新后自动开启轮播
                lv_house.refreshData(loopData);
                lv_house.startAutoLoop();
                lv_house.setScrollDuration(500L);
                lv_house.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes photos directly, because imgList was built in the
                        // same order. The viewer gets the tapped URL plus a copy of the full list.
                        bundle.putString("url", photos.get(position));
                        bundle.putStringArrayList("data", new ArrayList<String>(photos));
                        SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_new_detail;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_title, R.id.tv_time, R.id.tv_news_more, R.id.tv_circle_more, R.id.rl_unittype, R.id.rl_photo, R.id.iv_tel})
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Every id in the annotation is wired to this
        // method by the binding class.
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_tel) {
            if (this.apiSecondHouseDetailInfo == null) { return; }
            MobclickAgent.onEvent(getActivity(), "click_secondhouse_detail_tel");
            // The dialog uses call_phone, while tv_tel shows the phone field from onSuccess.
            final String mobile = this.apiSecondHouseDetailInfo.getData().getCall_phone();
            ShowDialog.instance.showNormalDialog(getActivity(), "呼叫", "联系电话：" + mobile, "取消", "呼叫", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object obj) {
                    // Confirming only posts a MobleEvent carrying the number on the default
                    // EventBus. No call is placed here; that is left to whichever subscriber
                    // handles the event.
                    EventBus.getDefault().post(new MobleEvent(mobile));
                }

                @Override
                public void onCancleClick(Object obj) {

                }
            });
        } else if (v.getId() == R.id.iv_share) {
        } else if (v.getId() == R.id.tv_title) {
            // The title opens the new-house list through JumpFragmentUtil, driven only by the
            // action type.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.新房列表);
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        } else if (v.getId() == R.id.tv_time) {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.actionInfo.getContentid());
            SharedFragmentActivity.startFragmentActivity(getContext(), HouseDetailFragment.class, bundle);
        } else if (v.getId() == R.id.tv_news_more) {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.actionInfo.getContentid());
            SharedFragmentActivity.startFragmentActivity(getContext(), HouseDetailFragment.class, bundle);
        } else if (v.getId() == R.id.tv_circle_more) {
            // The circle list screen is keyed by the same content id that was used for the detail
            // request.
            Bundle bundle = new Bundle();
            bundle.putString("id", this.actionInfo.getContentid());
            SharedFragmentActivity.startFragmentActivity(getContext(), HouseDongTaiListFragment.class, bundle);
        } else if (v.getId() == R.id.rl_unittype) {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.actionInfo.getContentid());
            SharedFragmentActivity.startFragmentActivity(getContext(), HouseUnitListFragment.class, bundle);
        } else if (v.getId() == R.id.rl_photo) {
            Bundle bundle = new Bundle();
            // The photo list receives the stored reply, the same object the album item taps pass.
            bundle.putSerializable("data",this.apiSecondHouseDetailInfo);
            SharedFragmentActivity.startFragmentActivity(getContext(), HousePhotoListFragment.class,bundle );
        }
    }
}
