/*
 * Shows the user's total and withdrawable balance, an award description, a grid of withdrawal
 * amounts, and two tabs for income and withdrawal details. loadData asks RedEnvelopesPresenter for
 * details, and onGetSuccess fills the text views and rebuilds the amount grid. Tapping an amount
 * no higher than the withdrawable balance stores it in money and redraws the grid. The submit
 * button then opens the withdrawal fragment with that amount. A MoneyUpdate event on the EventBus
 * triggers a fresh load, so the fragment stays registered from onCreate until onDestroy.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ActivityMoneySelectListAdapter;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMoneyFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {
    ActivityMoneySelectListAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_totalmoney)
    TextView tv_totalmoney;
    @BindView(R.id.tv_cashmoney)
    TextView tv_cashmoney;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView rv_news;

    FragmentAdapter adatper;
    private List<Integer> list = new ArrayList<>();
    /**
     * Selected withdrawal amount; 0 means none is chosen, which blocks submit.
     */
    private int money = 0;
    /**
     * Tab pages for the pager, in tab order: income details, then withdrawal details.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_money;
    }

    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        request.setId("5");
        // The uid is sent only when signed in; otherwise the request goes without one.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getDetail(request);
    }

    @Override
    public void onGetSuccess(ActivityInfo data, String msg) {
        // Clears any earlier selection, since the amounts and balance may have changed since the
        // last load.
        money = 0;
        tv_totalmoney.setText(data.getTotalmoney() + "元");
        tv_cashmoney.setText(data.getCashmoney() + "元");
        // The award description is rendered from HTML into styled text.
        tv_des.setText(Html.fromHtml(data.getAwarddes()));
        setAdapter(data);
    }

    /**
     * Builds a fresh adapter each time and passes the current money so the grid is drawn with that
     * selection. After a valid pick, the click handler calls back here and replaces the adapter.
     */
    public void setAdapter(ActivityInfo data) {
        adapter = new ActivityMoneySelectListAdapter(data.getMoneyarray(), money, getContext());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: amounts 10, 50 and 100 with a withdrawable balance of 60. Tapping 50
                // selects it, while tapping 100 only shows a toast and keeps the previous choice.
                if (data.getMoneyarray().get(position) <= data.getCashmoney()) {
                    money = data.getMoneyarray().get(position);
                    setAdapter(data);
                    // Switches the submit button to the red background once a valid amount is
                    // picked.
                    tv_submit.setBackground(getActivity().getDrawable(R.drawable.button_red_radio_4));
                } else {
                    BaseTools.showToast("提现金额不能高于账户余额");
                }

            }
        });
        rv_news.setAdapter(adapter);
    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        MobclickAgent.onEvent(getActivity(), "click_money");
        // Three columns for the amount grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_news.setLayoutManager(gridLayoutManager);
        xTabLayout.setTabMode(1);
        tableHomeList.add(new TableHome(MoneyEnvelopesItemListFragment.getInstance(), "收益明细"));
        tableHomeList.add(new TableHome(MineMoneyWithDrawalListFragment.getInstance(), "提现明细"));
        // Uses the child fragment manager, so the tab pages belong to this fragment rather than to
        // the activity.
        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_submit) {
            // Requires a selected amount, which is passed under the key money to
            // MineMoneyWithdrawalFragment, opened inside SharedFragmentActivity.
            if (money > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("money", money);
                SharedFragmentActivity.startFragmentActivity(getContext(), MineMoneyWithdrawalFragment.class, bundle);
            } else {
                BaseTools.showToast("请先选择提现金额");

            }
        }
    }

    @Override
    public void onSuccess(ApiActivityInfo data, String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅
    }

    //数据更新接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate redPacketUpdate) {
        // Reloads everything, which also resets money to 0 in onGetSuccess.
        loadData();
    }

    @Override
    public void onError() {

    }
}
