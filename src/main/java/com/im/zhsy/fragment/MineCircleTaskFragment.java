/*
 * Shows the signed-in user's red-envelope amounts (today, cash, total), a title and description, a
 * clickable dynamic list, and a two-tab pager of DynamicNewsFragment pages. initView sets up the
 * status bar, the analytics event, the list layout and the tab pager. loadData asks
 * RedEnvelopesPresenter for detail, and the presenter answers through the RedEnevlopesView
 * callbacks. Of those, only onGetSuccess acts: it writes into the bound views and attaches the
 * list adapter. The back icon and the cash area are both handled by onClick.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.adapter.RedEnvelopesDynamicAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RedEnevlopesView that RedEnvelopesPresenter reports to, so the presenter's results
 * arrive through the callback methods below.
 */
public class MineCircleTaskFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {


    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.pager)
    CustomViewPager pager;

    @BindView(R.id.ll_money)
    LinearLayout ll_money;


    @BindView(R.id.tv_money)
    ContentTextView tv_money;
    @BindView(R.id.tv_totalmoney)
    ContentTextView tv_totalmoney;





    @BindView(R.id.rl_cashmoney)
    RelativeLayout rl_cashmoney;

    @BindView(R.id.tv_cashmoney)
    ContentTextView tv_cashmoney;





    @BindView(R.id.ll_todaymoney)
    LinearLayout ll_todaymoney;

    @BindView(R.id.ll_totalmoney)
    LinearLayout ll_totalmoney;

    @BindView(R.id.rl_total)
    RelativeLayout rl_total;



    @BindView(R.id.tv_content)
    ContentTextView tv_content;

    @BindView(R.id.tv_des)
    ContentTextView tv_des;



    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }

    @Override
    protected void loadData() {
        // The uid comes from AppInfo's user info with no null check, so that user info must exist
        // whenever data is loaded.
        final BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId("5");
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.getDetail(baseRequest);
    }

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void onSuccess(ApiActivityInfo data, String message) {

    }

    /**
     * A failed load does nothing, so the views keep whatever text they had before.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onGetSuccess(final ActivityInfo data, String message) {

        // Appending "" turns each value into a string, so the CharSequence overload of setText is
        // used; an int passed on its own would be read as a resource ID.
        tv_money.setText(data.getTodaymoney()+"");
        tv_cashmoney.setText(data.getCashmoney()+"");
        tv_totalmoney.setText(data.getTotalmoney()+"");
        tv_content.setText(data.getDynamictitle());
        tv_des.setText(data.getDynamicdes());
        // The adapter is only created when the list has entries, so an empty result leaves the
        // RecyclerView with whatever adapter it already had. The list itself must not be null.
        if(data.getDynamicarray().size()>0){

            adapter = new RedEnvelopesDynamicAdapter(data.getDynamicarray(),getContext());
            mRvNews.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the same list that was given to the adapter. A
                    // logged-in user is sent to that item's actions; anyone else goes to login.
                    if(AppInfo.getInstance().isLogin()){
                        JumpFragmentUtil.instance.startActivity(getContext(), data.getDynamicarray().get(position).getActions());
                    }else{
                        LoginUtil.instance.login(getContext());
                    }

                }
            });
        }


    }

    /**
     * Backs the pager tabs, where each TableHome pairs a page fragment with its tab title. List
     * order is tab order.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    FragmentAdapter adatper;
    /**
     * Stays null until onGetSuccess receives a non-empty dynamic list.
     */
    RedEnvelopesDynamicAdapter adapter;
    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        MobclickAgent.onEvent(getActivity(),"click_money");
        xTabLayout.setTabMode(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);



        // The first tab gets a DynamicNewsFragment built without arguments. The second gets one
        // built with the current uid.
        tableHomeList.add(new TableHome(DynamicNewsFragment.getInstance(),"获奖文章"));
        tableHomeList.add(new TableHome(DynamicNewsFragment.getInstance(AppInfo.getInstance().getUserInfo().getUid()),"我得获奖文章"));

        adatper = new FragmentAdapter(getChildFragmentManager(),tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
    }


    /**
     * iv_back finishes the host activity. rl_cashmoney opens the 我的红包 action when logged in, and
     * login otherwise.
     */
    @OnClick({R.id.iv_back, R.id.rl_cashmoney})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {



            getActivity().finish();

        } else if (view.getId() == R.id.rl_cashmoney) {

            if (AppInfo.getInstance().isLogin()) {
                ActionInfo info = new ActionInfo();
                info.setActiontype(ActionInfo.我的红包);
                JumpFragmentUtil.instance.startActivity(getContext(), info);
            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_circle_task;
    }

}
