/*
 * Shows one user's profile, picked by the contentid of the ActionInfo passed as the "action"
 * argument, and lets a logged-in user follow or love its owner. initView puts that id into the
 * request and shows either the follow/love bar or the edit button, depending on whether the
 * profile is the viewer's own. loadData asks UserDetailPresenter for the profile. For someone
 * else's profile it also asks for the current follow and love states and sends a watch call.
 * Results come back through onSuccess, onFollowSuccess and onLoveSuccess, and follow and love taps
 * are gated on login and on the viewer's album_status.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.loopview.AdLoopView;
import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.ItemData;
import com.im.zhsy.view.loopview.internal.LoopData;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class LoveUserInfoFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.lv_banner)
    AdLoopView lv_banner;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_marriage)
    TextView tv_marriage;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_monologue)
    TextView tv_monologue;
    @BindView(R.id.tv_other_age)
    TextView tv_other_age;
    @BindView(R.id.tv_other_height)
    TextView tv_other_height;
    @BindView(R.id.tv_other_education)
    TextView tv_other_education;
    @BindView(R.id.tv_other_income)
    TextView tv_other_income;
    @BindView(R.id.tv_other_monologue)
    TextView tv_other_monologue;
    @BindView(R.id.tv_job)
    TextView tv_job;

    /**
     * Carries only the profile's uid, which initView sets before loadData sends it.
     */
    private BaseRequest request = new BaseRequest();
    /**
     * Set in initView. Its contentid is the uid of the shown profile and the fuid of every follow,
     * love and watch request.
     */
    ActionInfo actionInfo;


    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getDetail(request);
        // These calls run only when a user is logged in and the shown profile is not their own.
        // getFollow(0) and getFollow(1) query the two states, and follow(2) sends the watch
        // request.
        if (AppInfo.getInstance().isLogin() && (actionInfo != null && !actionInfo.getContentid().equals(AppInfo.getInstance().getUserInfo().getUid()))){
            getFollow(0);
            getFollow(1);
            follow(2);
        }
    }

    @Override
    public void onSuccess(ApiUserInfo detail, String msg) {
        //设置轮播图
        setBannerData(detail.getData().getAlbumlist());
        tv_name.setText(detail.getData().getNickname());
        tv_title.setText(detail.getData().getNickname());
        // Sex 1 picks the man icon; any other value gets the woman icon.
        tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(detail.getData().getSex() == 1 ? R.drawable.icon_love_sex_man : R.drawable.icon_love_sex_woman, 0, 0, 0);
        tv_age.setText(StringUtils.getAge(detail.getData().getBirthday()));
        // The literal 保密 is shown as it is; any other value gets a unit, so height "170" becomes
        // "170cm" and weight "60" becomes "60kg".
        tv_height.setText(detail.getData().getHeight().equals("保密") ? detail.getData().getHeight() : detail.getData().getHeight() + "cm");
        tv_weight.setText(detail.getData().getWeight().equals("保密") ? detail.getData().getWeight() : detail.getData().getWeight() + "kg");
        // Each optional field is set only when it is non-empty, so an empty value leaves the
        // layout's own text in place.
        if (!StringUtils.isEmpty(detail.getData().getMarriage())){
            tv_marriage.setText(detail.getData().getMarriage());
        }
        if (!StringUtils.isEmpty(detail.getData().getEducation())){
            tv_education.setText(detail.getData().getEducation());
        }
        if (!StringUtils.isEmpty(detail.getData().getIshouse())){
            tv_house.setText(detail.getData().getIshouse());
        }
        if (!StringUtils.isEmpty(detail.getData().getIscar())){
            tv_car.setText(detail.getData().getIscar());
        }
        if (!StringUtils.isEmpty(detail.getData().getJob())){
            tv_job.setText(detail.getData().getJob());
        }
        if (!StringUtils.isEmpty(detail.getData().getIncome())){
            tv_income.setText(detail.getData().getIncome());
        }
        if (!StringUtils.isEmpty(detail.getData().getMonologue())){
            tv_monologue.setText(detail.getData().getMonologue());
        }

        if (!StringUtils.isEmpty(detail.getData().getOther_age())){
            tv_other_age.setText(detail.getData().getOther_age());
        }
        if (!StringUtils.isEmpty(detail.getData().getOther_height())){
            tv_other_height.setText(detail.getData().getOther_height());
        }
        if (!StringUtils.isEmpty(detail.getData().getOther_education())){
            tv_other_education.setText(detail.getData().getOther_education());
        }
        if (!StringUtils.isEmpty(detail.getData().getOther_income())){
            tv_other_income.setText(detail.getData().getOther_income());
        }
        if (!StringUtils.isEmpty(detail.getData().getOther_monologue())){
            tv_other_monologue.setText(detail.getData().getOther_monologue());
        }
    }


    /**
     * Turns each photo URL into an ItemData and refreshes and auto-loops the banner only when
     * there is at least one. A tap opens ImageListFragment with the tapped URL and a copy of the
     * whole list. Any exception, such as a null list in the for-each, is printed and the banner is
     * left as it was.
     */
    public void setBannerData(final List<String> photos) {
        try {
            List<ItemData> datas = new ArrayList<>();
            for (String url : photos){
                ItemData data = new ItemData();
                data.setImgUrl(url);
                datas.add(data);
            }
            LoopData loopData = new LoopData();
            loopData.setItems(datas);
            if (loopData.getItems().size() > 0) {
                // 刷新轮播图
                lv_banner.refreshData(loopData);
                lv_banner.startAutoLoop();
                lv_banner.setScrollDuration(500);
                lv_banner.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle args = new Bundle();
                        args.putString("url", photos.get(position));
                        args.putStringArrayList("data", new ArrayList<String>(photos));
                        SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, args);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * With code 200 the button text follows follow_status, where 1 gives the followed label. Any
     * other code shows the server's retinfo as a toast and leaves the text unchanged.
     */
    @Override
    public void onFollowSuccess(ApiBaseInfo bean, String msg) {
        if (bean.getCode() == 200){
            if (bean.getFollow_status() == 1){
                tv_follow.setText("已关注");
            }else {
                tv_follow.setText("关注");
            }
        }else {
            BaseTools.showToast(bean.getRetinfo());
        }
    }

    /**
     * Applies the same rule as onFollowSuccess to the love button, also reading follow_status.
     */
    @Override
    public void onLoveSuccess(ApiBaseInfo bean, String msg) {
        if (bean.getCode() == 200){
            if (bean.getFollow_status() == 1){
                tv_love.setText("已喜欢");
            }else {
                tv_love.setText("喜欢");
            }
        }else {
            BaseTools.showToast(bean.getRetinfo());
        }
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo info, String msg) {

    }

    @Override
    protected void initView(View view) {
        // Requires the "action" argument, because actionInfo is dereferenced on the next line.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        request.setUid(actionInfo.getContentid());
        // On the viewer's own profile, ll_user is hidden and the edit button is shown. Everyone
        // else, including logged-out users, sees ll_user instead.
        if (AppInfo.getInstance().isLogin() && actionInfo.getContentid().equals(AppInfo.getInstance().getUserInfo().getUid())){
            ll_user.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
        }else {
            ll_user.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
        }
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));

        // The title shows only when the bar is fully collapsed and hides when it is expanded;
        // intermediate states keep whichever was set last.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {//折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // Builds a font tag whose color attribute is the integer value of R.color.tv_ef5a70,
        // wrapping only "TA", after the fixed prefix text.
        String color = "<font color=" + getResources().getColor(R.color.tv_ef5a70) + ">" + "TA" + "</font>";
        tv_des.setText(Html.fromHtml("心仪的" + color));
    }

    @OnClick({R.id.iv_back, R.id.iv_share,R.id.tv_follow,R.id.tv_love,R.id.tv_edit})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_follow){
            // A follow is sent only for album_status 3. Statuses 2, 1 and 0 each show their own
            // toast. The last branch, reached when logged out or for any other status such as 4,
            // opens login.
            if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 3){
                follow(0);
            }else if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 2){
                BaseTools.showToast("您的交友信息审核未通过，请重新填写");
            }else if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 1){
                BaseTools.showToast("您的交友信息正在审核，请耐心等待");
            }else if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 0){
                BaseTools.showToast("请填写您的交友信息");
            }else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.tv_love){
            // Uses the same album_status gate as tv_follow but sends follow(1), the love request.
            if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 3){
                follow(1);
            }else if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 2){
                BaseTools.showToast("您的交友信息审核未通过，请重新填写");
            }else if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 1){
                BaseTools.showToast("您的交友信息正在审核，请耐心等待");
            }else if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getAlbum_status() == 0){
                BaseTools.showToast("请填写您的交友信息");
            }else {
                LoginUtil.instance.login(getContext());
            }
        }else if (view.getId() == R.id.tv_edit){
            // A logged-in user opens UserInfoLoveFragment with an empty Bundle; anyone else is
            // sent to login.
            if (AppInfo.getInstance().isLogin()) {
                Bundle args = new Bundle();
                SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoLoveFragment.class, args);
            }else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.iv_share){


        }
    }


    /**
     * Queries one relation between the current user (uid) and the shown profile (fuid): type 0
     * goes to getFollow, and any other type goes to getLove. It returns early when nobody is
     * logged in.
     */
    public void getFollow(int type){
        if (!AppInfo.getInstance().isLogin()){
            return ;
        }
        BaseRequest obj = new BaseRequest();
        obj.setUid(AppInfo.getInstance().getUserInfo().getUid());
        obj.setFuid(actionInfo.getContentid());
        obj.setType(type+"");
        if (type == 0){
            mPresenter.getFollow(obj);
        }else {
            mPresenter.getLove(obj);
        }
    }

    /**
     * Sends a relation action with the same uid/fuid pair: 0 follows, 1 loves and 2 watches. Any
     * other type builds the request but sends nothing, and a logged-out call returns before
     * building it.
     */
    public void follow(int type){
        if (!AppInfo.getInstance().isLogin()){
            return ;
        }
        BaseRequest obj = new BaseRequest();
        obj.setUid(AppInfo.getInstance().getUserInfo().getUid());
        obj.setFuid(actionInfo.getContentid());
        obj.setType(type+"");
        if (type == 0){
            mPresenter.followUser(obj);
        }else if (type == 1){
            mPresenter.loveUser(obj);
        }else if (type == 2){
            mPresenter.watchUser(obj);
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_userinfo_love_detail;
    }

    @Override
    public void onError() {

    }
}
