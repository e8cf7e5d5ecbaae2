/*
 * Shows a user's money summary and a list of extra tasks, and sends taps to other screens.
 * loadData asks RedEnvelopesPresenter for detail records for the current user. The presenter is
 * built with this fragment as its RedEnevlopesView, so the result arrives in onGetSuccess. That
 * method fills three amount labels and, when there are tasks, installs the list adapter. Taps on
 * list items and on the cash row both check login first, then either open the target screen
 * through JumpFragmentUtil or start the login flow.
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
import com.im.zhsy.adapter.RedEnvelopesAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

public class MineTotalTaskFragment  extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView{


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_money)
    ContentTextView tv_money;

    @BindView(R.id.tv_cashmoney)
    ContentTextView tv_cashmoney;

    @BindView(R.id.tv_totalmoney)
    ContentTextView tv_totalmoney;


    @BindView(R.id.rl_cashmoney)
    RelativeLayout rl_cashmoney;

    @BindView(R.id.ll_todaymoney)
    LinearLayout ll_todaymoney;

    @BindView(R.id.ll_totalmoney)
    LinearLayout ll_totalmoney;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * Replaced with a new instance each time onGetSuccess receives a non-empty task list.
     */
    RedEnvelopesAdapter adapter;
    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        // The request carries a fixed id "5" and the current user's uid, which is read from
        // AppInfo at load time.
        baseRequest.setId("5");
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.getDetail(baseRequest);

    }

    @Override
    public void onSuccess(ApiActivityInfo apiActivityInfo, String msg) {

    }

    @Override
    public void onGetSuccess(final ActivityInfo info, String msg) {
        // Appending "" turns each amount into text for the label.
        tv_money.setText(info.getTodaymoney()+"");
        tv_cashmoney.setText(info.getCashmoney()+"");
        tv_totalmoney.setText(info.getTotalmoney()+"");
        // With an empty task list no adapter is set, so the list keeps whatever adapter it had
        // before, or none.
        if (info.getTaskmorearray().size()>0){
            adapter = new RedEnvelopesAdapter(info.getTaskmorearray(),getContext());
            mRvNews.setAdapter(adapter);
            // The listener reads the tapped task from the captured info by position, so it uses
            // the same list the adapter shows. Login is checked on each tap rather than once at
            // load.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AppInfo.getInstance().isLogin()) {
                        JumpFragmentUtil.instance.startActivity(getContext(), info.getTaskmorearray().get(position).getActions());
                    } else {
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        // The layout manager is attached here, before any data arrives, because a RecyclerView
        // lays out nothing without one. The analytics event "click_money" is logged each time the
        // view is set up.
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        MobclickAgent.onEvent(getActivity(), "click_money");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.iv_back,R.id.rl_cashmoney})
    @Override
    public void onClick(View view) {
        // Back closes the whole hosting activity rather than only this fragment.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.rl_cashmoney) {
            if (AppInfo.getInstance().isLogin()) {
                // Builds a fresh ActionInfo whose only set field is the action type and hands it
                // to JumpFragmentUtil to open that screen.
                ActionInfo myredactionInfo = new ActionInfo();
                myredactionInfo.setActiontype(ActionInfo.我的红包);
                JumpFragmentUtil.instance.startActivity(getContext(), myredactionInfo);

            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_total_task;
    }
}
