/*
 * Shows one rental listing. initView reads an ActionInfo from the fragment arguments and builds a
 * detail request from its content id, and loadData hands that request to the presenter. The
 * presenter answers through onSuccess, which stores the response and fills the photo carousel and
 * the text views. The call and share click handlers read that stored response and do nothing until
 * it exists. A listener on the collapsing app bar switches a separate title view on and off as the
 * bar collapses and expands.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiSecondHouseDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.HouseSecondDetailPresenter;
import com.im.zhsy.presenter.view.HouseSecondDetailView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.ShowDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RentHouseDetailFragment extends NewBaseFragment<HouseSecondDetailPresenter> implements HouseSecondDetailView{


    @BindView(R.id.lv_house)
    AdLoopView lv_house;
    @BindView(R.id.tv_name)
    TextView tv_name;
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
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Shared between initView, which sets its id and act, and loadData, which sends it. Both
     * values must be set before loadData runs, or the request goes out without them.
     */
    BaseRequest request=new BaseRequest();
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_mprice)
    TextView tv_mprice;
    @BindView(R.id.tv_build_time)
    TextView tv_build_time;
    @BindView(R.id.tv_hface)
    TextView tv_hface;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_hdec)
    TextView tv_hdec;
    @BindView(R.id.tv_htype)
    TextView tv_htype;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_contact_type)
    TextView tv_contact_type;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    /**
     * Taken from the "action" argument and passed again to ShareDialog when sharing.
     */
    ActionInfo actionInfo;
    /**
     * Last response handed to onSuccess; null until then, which the tel and share branches of
     * onClick check for.
     */
    ApiSecondHouseDetailInfo apiSecondHouseDetailInfo;
    @Override
    protected int getContentResId() {
        return R.layout.fragment_rent_house_detail;
    }
    @Override
    protected void loadData() {
        // Sends the prepared request; the answer comes back through onSuccess or onError on this
        // view.
        mPresenter.getDetail(3,request);
    }

    @Override
    protected void initView(View rootView) {
        // Assumes the caller stored a Serializable ActionInfo under "action"; without it the next
        // contentid lookup throws.
        actionInfo= (ActionInfo) getArguments().getSerializable("action");
        // Reports an analytics event each time the view is set up.
        MobclickAgent.onEvent(getActivity(),"click_renthouse_detail");
        request.setId(actionInfo.getContentid());
        request.setAct("detail");
        DeviceInfoUtils.setPaddingSmart(this.getContext(), toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        // Only the EXPANDED and COLLAPSED states change tv_title; for any other state its
        // visibility stays as the last full state left it.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    tv_title.setVisibility(View.VISIBLE);
                    //折叠状态
                }
            }
        });

    }
    @Override
    protected HouseSecondDetailPresenter createPresenter() {
        return new HouseSecondDetailPresenter(this);
    }

    @Override
    public void onError() {

    }

    /**
     * The response is stored before the status check, so even a non-success reply becomes the data
     * the click handlers use.
     */
    @Override
    public void onSuccess(ApiSecondHouseDetailInfo apiSecondHouseDetailInfo, String msg) {
        this.apiSecondHouseDetailInfo=apiSecondHouseDetailInfo;
        // Views are filled only when the status is exactly "success"; any other status leaves the
        // screen as it was.
        if (apiSecondHouseDetailInfo.getStatus().equals("success")) {
            setBannerData(apiSecondHouseDetailInfo.getData().getPhotos());
            tv_name.setText(apiSecondHouseDetailInfo.getData().getTitle());
            // The rent gets a per-month suffix, e.g. "1500" becomes "1500元/月".
            tv_price.setText(apiSecondHouseDetailInfo.getData().getRprice()+"元/月");
            tv_unit.setText(apiSecondHouseDetailInfo.getData().getUnits_text());
            tv_area.setText(apiSecondHouseDetailInfo.getData().getArea()+"㎡");
            tv_mprice.setText(apiSecondHouseDetailInfo.getData().getRtype());
            tv_build_time.setText(apiSecondHouseDetailInfo.getData().getDeposit());
            tv_hface.setText(apiSecondHouseDetailInfo.getData().getHface());
            // Floor and total floors are joined, e.g. floor 3 of 6 shows "3(共6层)".
            tv_floor.setText(apiSecondHouseDetailInfo.getData().getFloor()+"(共"+apiSecondHouseDetailInfo.getData().getTotal_floor()+"层)");
            tv_hdec.setText(apiSecondHouseDetailInfo.getData().getHdec());
            tv_htype.setText(apiSecondHouseDetailInfo.getData().getHtype());
            // District and address are joined with a hyphen, e.g. "A" and "B" give "A-B".
            tv_location.setText(apiSecondHouseDetailInfo.getData().getDistrict()+"-"+apiSecondHouseDetailInfo.getData().getAddress());
            tv_time.setText(apiSecondHouseDetailInfo.getData().getRefresh());
            // The avatar URI is set only for a non-empty headimg; otherwise the drawee keeps
            // whatever image it already had.
            if (!StringUtils.isEmpty(apiSecondHouseDetailInfo.getData().getHeadimg()))
                iv_user.setImageURI(Uri.parse(apiSecondHouseDetailInfo.getData().getHeadimg()));
            tv_user.setText(apiSecondHouseDetailInfo.getData().getContact_name());
            tv_contact_type.setText(apiSecondHouseDetailInfo.getData().getContact_type());
            // The detail text is parsed as HTML, so tags render as styled text instead of showing
            // literally.
            tv_des.setText(Html.fromHtml(apiSecondHouseDetailInfo.getData().getDetail()));
        }
    }
    /**
     * Wraps each photo URL in an ItemData, in list order, and starts the carousel only when there
     * is at least one photo. Any exception is printed and swallowed, including one from iterating
     * a null list, and the carousel is then left untouched.
     */
    public void setBannerData(final List<String> photos){
        try {
            List<ItemData> items=new ArrayList<>();
            for (String path:photos) {
                ItemData item=new ItemData();
                item.setImgUrl(path);
                items.add(item);
            }
            LoopData loopData=new LoopData();
            loopData.setItems(items);
            if (loopData.getItems().size()>0) {
                lv_house.refreshData(loopData);//刷新数据
                lv_house.startAutoLoop();
                lv_house.setScrollDuration(500);
                // Items were built in the same order as photos, so the tapped position indexes
                // straight into photos. The image viewer gets that URL plus a copied list of every
                // photo.
                lv_house.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle=new Bundle();
                        bundle.putString("url",photos.get(position));
                        bundle.putStringArrayList("data", new ArrayList<>(photos));
                        SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handles the three views that the binding class wires to this method, branching on the id of
     * the view that was clicked.
     */
    @OnClick({R.id.iv_back,R.id.tv_tel,R.id.iv_share})
    @Override
    public void onClick(View view) {
          if (view.getId()==R.id.iv_back){
              getActivity().finish();
          }else if (view.getId()==R.id.tv_tel){
              // Returns early if no detail has loaded yet, so no dialog opens without a phone
              // number.
              if (apiSecondHouseDetailInfo==null||apiSecondHouseDetailInfo.getData()==null) return;
              final String mobile=apiSecondHouseDetailInfo.getData().getContact_phone();
              // The dialog shows the number. Choosing the call button posts a MobleEvent with that
              // number on the default EventBus, and whichever subscriber is registered acts on it.
              ShowDialog.instance.showNormalDialog(getActivity(), "呼叫","联系电话："+mobile, "取消", "呼叫", new ShowDialog.DialogListener(){
                  @Override
                  public void onSubmitClick(Object obj) {
                       EventBus.getDefault().post(new MobleEvent(mobile));
                  }

                  @Override
                  public void onCancleClick(Object obj) {
                  }

              });
          }else if (view.getId()==R.id.iv_share){
              // Same guard as the call branch. The share fields below are read from the response's
              // share object without further checks.
              if (apiSecondHouseDetailInfo==null||apiSecondHouseDetailInfo.getData()==null) return;
              new ShareDialog(getActivity(),apiSecondHouseDetailInfo.getData().getShare().getTitle(),apiSecondHouseDetailInfo.getData().getShare().getDesc(),apiSecondHouseDetailInfo.getData().getShare().getImg(), apiSecondHouseDetailInfo.getData().getShare().getUrl(),R.style.dialog_center,actionInfo).show();
          }
    }
}
