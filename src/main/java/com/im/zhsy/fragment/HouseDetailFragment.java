/*
 * Shows the detail sheet of one housing project. initView puts the "id" argument into the request
 * as hid and sets act to "detail_info". loadData then asks HouseDetailPresenter for the data, and
 * onSuccess writes each field into its TextView. Each line has a plain label followed by the value
 * inside an HTML font tag. The tag's color comes from a color resource, and a unit suffix is added
 * where the field needs one.
 */
package com.im.zhsy.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.HouseDetailInfo;
import com.im.zhsy.presenter.HouseDetailPresenter;
import com.im.zhsy.presenter.view.HouseDetailView;

public class HouseDetailFragment extends NewBaseFragment<HouseDetailPresenter>  implements HouseDetailView{

    /**
     * Each TextView is bound by id from fragment_house_detail. onSuccess fills one TextView per
     * field of HouseDetailInfo, and tv_back closes the screen.
     */
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_dist_text)
    TextView tv_dist_text;
    @BindView(R.id.tv_haddress)
    TextView tv_haddress;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_sell_address)
    TextView tv_sell_address;
    @BindView(R.id.tv_open_date)
    TextView tv_open_date;
    @BindView(R.id.tv_init_date)
    TextView tv_init_date;
    @BindView(R.id.tv_traffic)
    TextView tv_traffic;
    @BindView(R.id.tv_ladder)
    TextView tv_ladder;
    @BindView(R.id.tv_sell_permit)
    TextView tv_sell_permit;
    @BindView(R.id.tv_pro_years)
    TextView tv_pro_years;
    @BindView(R.id.tv_qq_group)
    TextView tv_qq_group;
    @BindView(R.id.tv_pro_area)
    TextView tv_pro_area;
    @BindView(R.id.tv_build_area)
    TextView tv_build_area;
    @BindView(R.id.tv_total_units)
    TextView tv_total_units;
    @BindView(R.id.tv_parking_space)
    TextView tv_parking_space;
    @BindView(R.id.tv_greening_rate)
    TextView tv_greening_rate;
    @BindView(R.id.tv_volume_rate)
    TextView tv_volume_rate;
    @BindView(R.id.tv_proper_fee)
    TextView tv_proper_fee;
    @BindView(R.id.tv_proper_company)
    TextView tv_proper_company;
    @BindView(R.id.tv_around_edu)
    TextView tv_around_edu;
    @BindView(R.id.tv_around_hospital)
    TextView tv_around_hospital;
    @BindView(R.id.tv_around_bank)
    TextView tv_around_bank;
    @BindView(R.id.tv_around_market)
    TextView tv_around_market;
    @BindView(R.id.tv_base_intro)
    TextView tv_base_intro;

    /**
     * Filled in initView and sent unchanged by loadData; only hid and act are set.
     */
    private BaseRequest request = new BaseRequest();
    @Override
    protected HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenter(this);
    }

    @Override
    public void onSuccess(HouseDetailInfo data, String msg) {
        // The heading is the project name followed by a fixed "basic information" suffix.
        tv_name.setText(data.getHname()+"基本信息");
        // getColor returns the resolved int, which is written as text into the font tag's color
        // attribute. The price unit sits after the closing tag, so for a price of 8000 only 8000
        // takes the red color and the unit keeps the label's color.
        tv_price.setText(Html.fromHtml("参考均价："+"<font color='"+getResources().getColor(R.color.red)+"'>"+ data.getPrice()+"</font>元/㎡"));
        // District and plate text are joined with no separator inside one colored span.
        tv_dist_text.setText(Html.fromHtml("区域板块："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getDist_text()+data.getPlate_text()+"</font>"));
        tv_haddress.setText(Html.fromHtml("楼盘地址："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getHaddress()+"</font>"));
        tv_phone.setText(Html.fromHtml("售楼电话："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getPhone()+"</font>"));
        tv_company_name.setText(Html.fromHtml("开发商："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getCompany_name()+"</font>"));
        tv_sell_address.setText(Html.fromHtml("售楼地址："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getSell_address()+"</font>"));
        tv_open_date.setText(Html.fromHtml("开盘时间："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getOpen_date()+"</font>"));
        tv_init_date.setText(Html.fromHtml("入住时间："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getInit_date()+"</font>"));
        tv_traffic.setText(Html.fromHtml("交通状况："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getTraffic()+"</font>"));
        tv_ladder.setText(Html.fromHtml("梯户："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getLadder()+"</font>"));
        tv_sell_permit.setText(Html.fromHtml("预售证："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getSell_permit()+"</font>"));
        // From here on, units sit inside the font tag, so a value such as 70 with its year suffix
        // are colored together. Fields without a unit show the bare value.
        tv_pro_years.setText(Html.fromHtml("产权年限："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getPro_years()+"年</font>"));
        tv_qq_group.setText(Html.fromHtml("业主QQ群："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getQq_group()+"</font>"));
        tv_pro_area.setText(Html.fromHtml("占地面积："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getPro_area()+"平方米</font>"));
        tv_build_area.setText(Html.fromHtml("建筑面积："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getBuild_area()+"平方米</font>"));
        tv_total_units.setText(Html.fromHtml("总户数："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getTotal_units()+"户</font>"));
        tv_parking_space.setText(Html.fromHtml("车位："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getParking_space()+"个</font>"));
        tv_greening_rate.setText(Html.fromHtml("绿化率："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getGreening_rate()+"</font>"));
        tv_volume_rate.setText(Html.fromHtml("容积率："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getVolume_rate()+"</font>"));
        // The property fee unit is yuan per square metre per month, shown after the value in the
        // same color.
        tv_proper_fee.setText(Html.fromHtml("物业费 ："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getProper_fee()+"元/月/平方米</font>"));
        tv_proper_company.setText(Html.fromHtml("物业公司："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getProper_company()+"</font>"));
        tv_around_edu.setText(Html.fromHtml("教育："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getAround_edu()+"</font>"));
        tv_around_hospital.setText(Html.fromHtml("医院："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getAround_hospital()+"</font>"));
        tv_around_bank.setText(Html.fromHtml("银行："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getAround_bank()+"</font>"));
        tv_around_market.setText(Html.fromHtml("商超："+   "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getAround_market()+"</font>"));
        // The introduction has no label; the whole text is one colored span, and any HTML it
        // contains is parsed by Html.fromHtml.
        tv_base_intro.setText(Html.fromHtml(  "<font color='"+getResources().getColor(R.color.tv0)+"'>"+ data.getBase_intro()+"</font>"));
    }

    /**
     * Errors are ignored, so the views keep whatever text the layout gave them.
     */
    @Override
    public void onError() {

    }

    @Override
    protected void loadData() {
        mPresenter.getDetail(request);
    }

    @Override
    protected void initView(View view) {
        // The "id" argument becomes the hid field; act "detail_info" selects the detail query sent
        // by loadData.
        request.setHid(getArguments().getString("id"));
        request.setAct("detail_info");
        tv_title.setText("楼盘详细信息");
    }
    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View view){
        int  vid =  view.getId();
        // The back text closes the hosting activity.
        if(vid == R.id.tv_back){
            getActivity().finish();
        }
    }
    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_detail;
    }
}
