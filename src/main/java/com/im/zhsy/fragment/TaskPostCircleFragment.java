/*
 * Builds a task screen with a header item, a list of dynamic entries and two tabbed child lists of
 * articles. initView sets up the toolbar padding, the vertical list and the pager with its two
 * DynamicNewsFragment tabs. loadData asks the RedEnvelopesPresenter for detail with the fixed id
 * "5", adding the user id when logged in, and the answer arrives in onGetSuccess, which fills the
 * header and, when there are entries, the list. loadData runs on every onResume and again whenever
 * a MoneyUpdate event arrives, so the header is re-fed after each change; the EventBus
 * registration spans onCreate to onDestroy.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.adapter.RedEnvelopesDynamicAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.item.WithdrawalHeadItem;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CircleInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskPostCircleFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {

    /**
     * Pager adapter over tableHomeList, created once in initView.
     */
    FragmentAdapter adatper;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.wh_item)
    WithdrawalHeadItem wh_item;
    @BindView(R.id.rv_dynamic)
    PowerfulRecyclerView rv_dynamic;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.tv_dynamic_title)
    ContentTextView tv_dynamic_title;
    @BindView(R.id.tv_dynamic_des)
    ContentTextView tv_dynamic_des;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab entries in page order; each holds a child fragment and its tab title, and it is filled
     * before the adapter is built from it.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_task_circle;
    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        // TaskSignFragment sends the same fixed id in its detail request.
        baseRequest.setId("5");
        // Without a login the request carries no uid.
        if (AppInfo.getInstance().isLogin()) {
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getDetail(baseRequest);
    }

    @Override
    public void onGetSuccess(final ActivityInfo info, String msg) {
        wh_item.onReceiveData(info, getActivity());
        // An empty dynamic array leaves the title, description and list untouched, so entries from
        // an earlier response stay visible.
        if(info.getDynamicarray().size()>0) {
            tv_dynamic_title.setText(info.getDynamictitle());
            tv_dynamic_des.setText(info.getDynamicdes());
            // A new adapter is built for each response and replaces the previous one, since
            // loadData can run many times.
            RedEnvelopesDynamicAdapter adapter = new RedEnvelopesDynamicAdapter(info.getDynamicarray(),getContext());
            rv_dynamic.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Login is checked at click time rather than when the list was built, so a
                    // user who logs in later can open entries without a reload; info is the
                    // captured response, so position indexes the same array the adapter was given.
                    if (AppInfo.getInstance().isLogin()) {
                        JumpFragmentUtil.instance.startActivity(getContext(), info.getDynamicarray().get(position).getActions());
                    }else {
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(ApiActivityInfo data, String msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        // The analytics event is recorded each time the view is initialised.
        MobclickAgent.onEvent(getActivity(),"click_redenvelopes_detail");
        xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(),line);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(linearLayoutManager);
        // The first tab is built with no user argument and the second with the current uid; this
        // order is the pager's page order.
        tableHomeList.add(new TableHome(DynamicNewsFragment.getInstance(), "获奖文章"));
        tableHomeList.add(new TableHome(DynamicNewsFragment.getInstance(AppInfo.getInstance().getUserInfo().getUid()), "我的获奖文章"));
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        // Called after setAdapter, so the tabs are built from the filled adapter.
        xTabLayout.setupWithViewPager(pager);

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back icon is bound to this handler.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus refuses to register the same
        // subscriber twice, and a subscriber left registered would keep receiving events after
        // destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the page reflects changes made in other
        // screens.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs loadData on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate event) {
        loadData();
    }
}
