/*
 * Shows one second-hand house listing and lets the user call its contact, share it, or jump to the
 * listing list. initView reads the ActionInfo passed in the arguments, fills the shared request
 * with its content id and the act "detail", and sets up the collapsing app bar and the four list
 * layout managers. loadData sends that request through the presenter, so it relies on initView
 * having run first. The presenter reports back through onSuccess, which keeps the response and
 * fills the text views, the photo banner and the related-house lists. Click handling later reads
 * that kept response, guarded by hasDetail.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.HouseSecondAdapter;
import com.im.zhsy.adapter.HouseSecondSameAdapter;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiSecondHouseDetailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.HouseSecondDetailPresenter;
import com.im.zhsy.presenter.view.HouseSecondDetailView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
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

/**
 * The presenter type is fixed to HouseSecondDetailPresenter, and the fragment itself serves as the
 * HouseSecondDetailView that receives its results.
 */
public class SecondHouseDetailFragment extends NewBaseFragment<HouseSecondDetailPresenter> implements HouseSecondDetailView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.lv_house)
    AdLoopView lv_house;
    @BindView(R.id.tv_name)
    TextView tv_name;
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
    @BindView(R.id.tv_shoufu)
    TextView tv_shoufu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_hxmd_text)
    TextView tv_hxmd_text;
    @BindView(R.id.tv_yzxt_text)
    TextView tv_yzxt_text;
    @BindView(R.id.tv_xqpt_text)
    TextView tv_xqpt_text;
    @BindView(R.id.tv_fwjs_text)
    TextView tv_fwjs_text;
    @BindView(R.id.iv_user)
    SimpleDraweeView iv_user;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_pro_type)
    TextView tv_pro_type;
    @BindView(R.id.tv_contact_type)
    TextView tv_contact_type;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.rl_rz)
    RelativeLayout rl_rz;
    @BindView(R.id.iv_user_rz)
    SimpleDraweeView iv_user_rz;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_user_rz)
    TextView tv_user_rz;
    @BindView(R.id.tv_contact_type_rz)
    TextView tv_contact_type_rz;
    @BindView(R.id.rv_same_house)
    RecyclerView rv_same_house;
    @BindView(R.id.rv_agent_house)
    RecyclerView rv_agent_house;
    @BindView(R.id.rv_same_house_other)
    RecyclerView rv_same_house_other;
    @BindView(R.id.rv_love_house)
    RecyclerView rv_love_house;
    /**
     * Stays null until the first onSuccess call; after that it holds the latest response, which
     * the tel and share clicks read through hasDetail.
     */
    ApiSecondHouseDetailInfo apiSecondHouseDetailInfo;

    /**
     * Read from the fragment arguments in initView; its content id keys the request and it is also
     * handed to ShareDialog.
     */
    ActionInfo actionInfo;
    /**
     * Created once with the fragment; initView sets its id and act, and every loadData call reuses
     * the same object.
     */
    BaseRequest request=new BaseRequest();
    public SecondHouseDetailFragment() {
        // Required empty public constructor
    }
    @Override
    protected HouseSecondDetailPresenter createPresenter() {
        // Passing this as the view is what routes presenter results back to onSuccess and onError.
        return new HouseSecondDetailPresenter(this);
    }
    @Override
    public void onSuccess(ApiSecondHouseDetailInfo apiSecondHouseDetailInfo, String msg) {
       // The response is kept before its status is checked, so a non-success reply replaces an
       // earlier good one and hasDetail then returns false.
       this.apiSecondHouseDetailInfo=apiSecondHouseDetailInfo;
       // Views are filled only when the status is "success"; on any other status they keep
       // whatever they already showed.
       if(apiSecondHouseDetailInfo.getStatus().equals("success")){
           setBannerData(apiSecondHouseDetailInfo.getData().getPhotos());
           tv_name.setText(apiSecondHouseDetailInfo.getData().getTitle());
           // Price gets 万 and area gets ㎡ appended, for example a price of 85 shows as "85万".
           tv_price.setText(apiSecondHouseDetailInfo.getData().getPrice()+"万");
           tv_unit.setText(apiSecondHouseDetailInfo.getData().getUnits_text());
           tv_area.setText(apiSecondHouseDetailInfo.getData().getArea()+"㎡");
           tv_mprice.setText(apiSecondHouseDetailInfo.getData().getMprice()+"元/㎡");
           tv_build_time.setText(apiSecondHouseDetailInfo.getData().getBuild_time()+"年");
           tv_hface.setText(apiSecondHouseDetailInfo.getData().getHface());
           // A floor of 5 with a total of 18 shows as "5(共18层)".
           tv_floor.setText(apiSecondHouseDetailInfo.getData().getFloor()+"(共"+ apiSecondHouseDetailInfo.getData().getTotal_floor()+"层)");
           tv_hdec.setText(apiSecondHouseDetailInfo.getData().getHdec());
           tv_htype.setText(apiSecondHouseDetailInfo.getData().getHtype());
           // District and address are joined by a hyphen into one line.
           tv_location.setText(apiSecondHouseDetailInfo.getData().getDistrict()+"-"+apiSecondHouseDetailInfo.getData().getAddress());
           // Prefixes 1 and 3 use the red colour and 2 and 4 use tv_282828, so the two figures
           // come out red and the text around them in the darker colour.
           String color1="<font color="+getResources().getColor(R.color.red)+">";
           String color2="<font color="+getResources().getColor(R.color.tv_282828)+">";
           String color3="<font color="+getResources().getColor(R.color.red)+">";
           String color4="<font color="+getResources().getColor(R.color.tv_282828)+">";
           // With shoufu 30 and yuegong 2500 this renders "30万起，月供2500元", with 30 and 2500 in red.
           tv_shoufu.setText(Html.fromHtml(color1+apiSecondHouseDetailInfo.getData().getShoufu()+"</font>"+color2+"万起，月供</font>"+color3+apiSecondHouseDetailInfo.getData().getYuegong()+"</font>"+color4+"元</font>"));
           tv_time.setText(apiSecondHouseDetailInfo.getData().getRefresh());
           tv_hxmd_text.setText(apiSecondHouseDetailInfo.getData().getHxmd_text());
           tv_yzxt_text.setText(apiSecondHouseDetailInfo.getData().getYzxt_text());
           tv_xqpt_text.setText(apiSecondHouseDetailInfo.getData().getXqpt_text());
           tv_fwjs_text.setText(apiSecondHouseDetailInfo.getData().getFwjs_text());
           // The head image is loaded only when the URL is non-empty; otherwise the drawee keeps
           // what it showed before.
           if(!StringUtils.isEmpty(apiSecondHouseDetailInfo.getData().getHeadimg())) {
               iv_user.setImageURI(Uri.parse(apiSecondHouseDetailInfo.getData().getHeadimg()));
           }
           tv_user.setText(apiSecondHouseDetailInfo.getData().getContact_name());
           tv_pro_type.setText(apiSecondHouseDetailInfo.getData().getPro_type());
           tv_contact_type.setText(apiSecondHouseDetailInfo.getData().getContact_type());
           // Only an is_rz value of 1 shows the second contact block with the phone number; any
           // other value hides the whole block.
           if(apiSecondHouseDetailInfo.getData().getIs_rz()==1){
               rl_rz.setVisibility(View.VISIBLE);
               // The same head image URL feeds this second avatar, with the same empty check.
               if(!StringUtils.isEmpty(apiSecondHouseDetailInfo.getData().getHeadimg())) {
                   iv_user_rz.setImageURI(Uri.parse(apiSecondHouseDetailInfo.getData().getHeadimg()));
               }
               tv_user_rz.setText(apiSecondHouseDetailInfo.getData().getContact_name());
               tv_phone.setText(apiSecondHouseDetailInfo.getData().getContact_phone());
               tv_contact_type_rz.setText(apiSecondHouseDetailInfo.getData().getContact_type());
           }else{
               rl_rz.setVisibility(View.GONE);
           }
           // Each of the four lists gets an adapter only when its data is non-null and non-empty;
           // otherwise its RecyclerView keeps its earlier adapter, if any.
           if(apiSecondHouseDetailInfo.getData().getSame_house()!=null&&apiSecondHouseDetailInfo.getData().getSame_house().size()>0){
               HouseSecondSameAdapter houseSecondSameAdapter=new HouseSecondSameAdapter(apiSecondHouseDetailInfo.getData().getSame_house(),getContext());
               rv_same_house.setAdapter(houseSecondSameAdapter);
           }
           if(apiSecondHouseDetailInfo.getData().getAgent_house()!=null&&apiSecondHouseDetailInfo.getData().getAgent_house().size()>0){
               HouseSecondSameAdapter houseSecondSameAdapter=new HouseSecondSameAdapter(apiSecondHouseDetailInfo.getData().getAgent_house(),getContext());
               rv_agent_house.setAdapter(houseSecondSameAdapter);
           }
           if(apiSecondHouseDetailInfo.getData().getSame_house_other()!=null&&apiSecondHouseDetailInfo.getData().getSame_house_other().size()>0){
               // The two vertical lists use HouseSecondAdapter with the extra argument 2, while
               // the two horizontal lists above use HouseSecondSameAdapter.
               HouseSecondAdapter houseSecondAdapter=new HouseSecondAdapter(apiSecondHouseDetailInfo.getData().getSame_house_other(),2,getContext());
               rv_same_house_other.setAdapter(houseSecondAdapter);
           }
           if(apiSecondHouseDetailInfo.getData().getLove_house()!=null&&apiSecondHouseDetailInfo.getData().getLove_house().size()>0){
               HouseSecondAdapter houseSecondAdapter=new HouseSecondAdapter(apiSecondHouseDetailInfo.getData().getLove_house(),2,getContext());
               rv_love_house.setAdapter(houseSecondAdapter);
           }
       }
    }
    @Override
    public void onError() {

    }
    @Override
    protected void loadData() {
        // Sends the request object that initView filled in, with 2 as the first argument.
        mPresenter.getDetail(2,request);
    }
    /**
     * Builds one ItemData per photo URL in the same order, so a banner position maps directly to
     * an index in photos; a null list throws inside the try and is only printed, leaving the
     * banner unchanged.
     */
    public void setBannerData(List<String> photos) {
        // 设置数据
        try {
            List<ItemData> list1 = new ArrayList<>();
            for (String url : photos) {
                ItemData data = new ItemData();
                data.setImgUrl(url);
                list1.add(data);
            }
            LoopData data = new LoopData();
            data.setItems(list1);
            // An empty photo list skips the refresh, the auto loop and the click listener
            // entirely.
            if(data.getItems().size()>0) {
                lv_house.refreshData(data);
                lv_house.startAutoLoop();
                // The 500 ms scroll duration is set after the loop has started.
                lv_house.setScrollDuration(500L);
                lv_house.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Opens ImageListFragment with the tapped URL under "url" and a copy of
                        // the whole photo list under "data", so the viewer can start at the tapped
                        // image.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", photos.get(position));
                        bundle.putStringArrayList("data", new ArrayList<String>(photos));
                        SharedFragmentActivity.startFragmentActivity(SecondHouseDetailFragment.this.getContext(),
                                ImageListFragment.class, bundle);
                    }
                });
            }
           } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_second_house_detail;
    }

    @Override
    protected void initView(View rootView) {
        // The arguments must carry a Serializable ActionInfo under "action"; if it is absent,
        // actionInfo is null and the getContentid call below throws a NullPointerException.
        actionInfo= (ActionInfo)getArguments().getSerializable("action");
        // Records a Umeng event each time the view is initialised.
        MobclickAgent.onEvent(getActivity(), "click_secondhouse_detail");
        request.setId(actionInfo.getContentid());
        request.setAct("detail");
        // Pads the toolbar for the status bar and turns the status bar black.
        DeviceInfoUtils.setPaddingSmart(getContext(),toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(),Color.BLACK);
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        // The expanded title uses the nocolor colour, and the collapsed title is white.
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change tv_title; during
                // intermediate states it keeps its last visibility.
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each RecyclerView needs its own LinearLayoutManager, because a layout manager already
        // attached to one RecyclerView cannot be attached to another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_same_house.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_agent_house.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_same_house_other.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_love_house.setLayoutManager(layoutManager3);
    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_tel,R.id.iv_share,R.id.tv_title})
    public void onClick(View v) {
        // These are separate if statements rather than else-if; since a view has one id, only one
        // branch matches per click.
        if(v.getId()==R.id.iv_back){
            // Closing the host activity is how this screen goes back.
            getActivity().finish();
        }if(v.getId()==R.id.tv_tel&&hasDetail()){
            MobclickAgent.onEvent(getActivity(), "click_secondhouse_detail_tel");
            // The click is ignored until onSuccess has stored a successful response with data.
            final String mobile=apiSecondHouseDetailInfo.getData().getContact_phone();
            ShowDialog.instance.showNormalDialog(getActivity(), "呼叫","联系电话："+mobile, "取消", "呼叫", new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object args) {
                    // The dialog does not dial; it posts the number in a MobleEvent on the default
                    // EventBus for a subscriber to act on.
                    EventBus.getDefault().post(new MobleEvent(mobile));
                }

                @Override
                public void onCancleClick(Object args) {

                }
            });

        }if(v.getId()==R.id.iv_share&&hasDetail()){
            // Title, description, image and URL all come from the response's share data, and the
            // fragment's ActionInfo is passed along with them.
            ShareDialog shareDialog=new ShareDialog(getActivity(),apiSecondHouseDetailInfo.getData().getShare().getTitle(),
                    apiSecondHouseDetailInfo.getData().getShare().getDesc(),apiSecondHouseDetailInfo.getData().getShare().getImg(),
                    apiSecondHouseDetailInfo.getData().getShare().getUrl(),R.style.dialog_center,actionInfo);
            shareDialog.show();
        }
        if(v.getId()==R.id.tv_title){
            // This local ActionInfo shadows the field. A fresh one typed 二手房列表 drives the jump,
            // and the field keeps the incoming action.
            ActionInfo actionInfo=new ActionInfo();
            actionInfo.setActiontype(ActionInfo.二手房列表);
            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
        }
    }

    /**
     * Calling equals on the "success" literal means a null status gives false instead of throwing,
     * so the click handlers skip rather than crash.
     */
    private boolean hasDetail() {
        return apiSecondHouseDetailInfo!=null
                &&"success".equals(apiSecondHouseDetailInfo.getStatus())
                &&apiSecondHouseDetailInfo.getData()!=null;
    }
}
