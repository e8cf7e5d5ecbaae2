/*
 * Shows a red-envelope activity page: money totals, a list of activity entries, an optional
 * dynamic section and three tabbed child pages. initView sets up the header margin, both lists and
 * the pager; loadData then asks the presenter for record "5", and onGetSuccess fills the text
 * views and builds the list adapters from the returned ActivityInfo. loadData runs again on every
 * onResume and on each MoneyUpdate event, so the figures are fetched afresh whenever the page
 * comes back or that event is posted. Most clicks send a guest to login instead of acting; the
 * task view depends on cached config instead.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.adapter.RedEnvelopesAdapter;
import com.im.zhsy.adapter.RedEnvelopesDynamicAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.BaseTools;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopesFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.rv_dynamic)
    PowerfulRecyclerView rv_dynamic;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;

    @BindView(R.id.tv_money)
    ContentTextView tv_money;
    @BindView(R.id.tv_cashmoney)
    ContentTextView tv_cashmoney;
    @BindView(R.id.tv_totalmoney)
    ContentTextView tv_totalmoney;
    @BindView(R.id.tv_taskcount)
    ContentTextView tv_taskcount;
    @BindView(R.id.tv_task)
    ContentTextView tv_task;
    @BindView(R.id.rl_cashmoney)
    RelativeLayout rl_cashmoney;

    @BindView(R.id.ll_todaymoney)
    LinearLayout ll_todaymoney;
    @BindView(R.id.ll_totalmoney)
    LinearLayout ll_totalmoney;

    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;
    @BindView(R.id.tv_dynamic_title)
    ContentTextView tv_dynamic_title;
    @BindView(R.id.tv_dynamic_des)
    ContentTextView tv_dynamic_des;

    /**
     * viewpager标题集合
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    /**
     * Holds the adapter that initView attaches to pager; it serves the pages in tableHomeList in
     * the order they were added.
     */
    FragmentAdapter adatper;

    @Override
    protected RedEnvelopesPresenter createPresenter() {
        // The presenter receives this fragment as its RedEnevlopesView, the interface whose
        // onGetSuccess fills the page.
        return new RedEnvelopesPresenter(this);
    }

    /**
     * Replaced on each load that has activity entries; a load with an empty list leaves the
     * previous adapter and rows on screen.
     */
    RedEnvelopesAdapter adapter;

    @Override
    protected void loadData() {
        BaseRequest request = new BaseRequest();
        // The id is fixed for every request; uid is set only for a logged-in user, so guests ask
        // for the same record without one.
        request.setId("5");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getDetail(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_redenvelopes;
    }

    @Override
    public void onSuccess(ApiActivityInfo data, String msg) {
    }

    @Override
    public void onGetSuccess(final ActivityInfo data, String msg) {
        // Concatenating with "" turns each value into its default string form, with no rounding or
        // currency formatting.
        tv_money.setText(data.getTodaymoney() + "");
        tv_cashmoney.setText(data.getCashmoney() + "");
        tv_totalmoney.setText(data.getTotalmoney() + "");
        tv_taskcount.setText("恭喜您今天还有" + data.getOpportunitycount() + "次抽奖机会");
        // getActivitypage and getDynamicarray are read without null checks, so the response must
        // carry both lists, even if empty.
        if (data.getActivitypage().size() > 0) {
            adapter = new RedEnvelopesAdapter(data.getActivitypage(), getContext());
            mRvNews.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Login is checked when the item is tapped, not when the list was built, so a
                    // user who logged out since the load is sent to login.
                    if (AppInfo.getInstance().isLogin()) {
                        // An entry without an action only shows its description as a toast; one
                        // with an action is routed by JumpFragmentUtil.
                        if (data.getActivitypage().get(position).getAction() == null) {
                            BaseTools.showToast(data.getActivitypage().get(position).getDes());
                        } else {
                            JumpFragmentUtil.instance.startActivity(getContext(), data.getActivitypage().get(position).getAction());
                        }
                    } else {
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        }
        // The dynamic section is shown when the response has entries and hidden when it has none.
        if (data.getDynamicarray().size() > 0) {
            ll_dynamic.setVisibility(View.VISIBLE);
            tv_dynamic_title.setText(data.getDynamictitle());
            tv_dynamic_des.setText(data.getDynamicdes());
            RedEnvelopesDynamicAdapter adapter = new RedEnvelopesDynamicAdapter(data.getDynamicarray(), getContext());
            rv_dynamic.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AppInfo.getInstance().isLogin()) {
                        // Dynamic entries are routed through getActions with no toast branch,
                        // unlike the activity entries above.
                        JumpFragmentUtil.instance.startActivity(getContext(), data.getDynamicarray().get(position).getActions());
                    } else {
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        } else {
            ll_dynamic.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        // Logs an analytics event each time the view is initialised.
        MobclickAgent.onEvent(getActivity(), "click_redenvelopes_detail");
        xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // The money panel's top margin is 0.415 of getDensityWidth minus 20dp in pixels; if
        // getDensityWidth gave 1000 and fromDipToPx gave 60, the margin would be 415 - 60 = 355,
        // the int cast dropping any fraction.
        int toTopHeight = (int) (DeviceInfoUtils.getDensityWidth(getContext()) * 0.415 - DeviceInfoUtils.fromDipToPx(
                getContext(), 20));
        // The cast requires ll_money's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParam =
                (RelativeLayout.LayoutParams) ll_money.getLayoutParams();
        layoutParam.topMargin = toTopHeight;
        // Setting the params again is what requests a new layout; changing topMargin alone would
        // not move the panel.
        ll_money.setLayoutParams(layoutParam);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two lists.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_dynamic.setLayoutManager(layoutManager1);
        // Cleared first so that a repeated initView does not add a second set of three pages.
        tableHomeList.clear();
        ActivityNewsFragment activityNewsFragment_newRedenvePackets = new ActivityNewsFragment();
        tableHomeList.add(new TableHome(activityNewsFragment_newRedenvePackets, "十七点红包"));
        tableHomeList.add(new TableHome(DynamicNewsFragment.getInstance(), "获奖文章"));
        tableHomeList.add(new TableHome(ActivitryRangeListFragment.getInstance(), "奖励排行"));

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        adatper = new FragmentAdapter(getChildFragmentManager(),
                tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
    }

    /**
     * ll_todaymoney and ll_totalmoney open the same list fragment, rl_cashmoney opens the 我的红包
     * action, and tv_task opens a web page.
     */
    @OnClick({R.id.tv_task, R.id.rl_cashmoney, R.id.ll_todaymoney,
            R.id.ll_totalmoney})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cashmoney) {
            if (AppInfo.getInstance().isLogin()) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.我的红包);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (v.getId() == R.id.ll_totalmoney) {
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(),
                        MineMoneyEnvelopesListFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (v.getId() == R.id.ll_todaymoney) {
            if (AppInfo.getInstance().isLogin()) {
                SharedFragmentActivity.startFragmentActivity(getContext(),
                        MineMoneyEnvelopesListFragment.class, null);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (v.getId() == R.id.tv_task) {
            // Reads ApiConfigInfo from AppInfo's cache under its simple class name; nothing
            // happens if the cache is empty, any level is null, or getIsShow is not 1. This is the
            // one branch without a login check.
            ApiConfigInfo apiConfigInfo = (ApiConfigInfo) AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName());
            if (apiConfigInfo != null && apiConfigInfo.getData() != null && apiConfigInfo.getData().getActivity() != null && apiConfigInfo.getData().getActivity().getIsShow() == 1) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.网页);
                actionInfo.setUrl(apiConfigInfo.getData().getActivity().getUrl());
                actionInfo.setActiontypename("抽奖");
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the totals are fetched again after the user returns from any
        // screen opened by the clicks above.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers MoneyUpdate on the UI thread whichever thread posted it, so the
     * reload and the view updates it leads to start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate moneyUpdate) {
        loadData();
    }
}
