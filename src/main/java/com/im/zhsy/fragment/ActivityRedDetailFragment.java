/*
 * Shows a summary for one item, identified by the "contentid" argument, above a one-page ViewPager
 * that holds ActivityRedDetailListFragment for the same id. initView sets up the toolbar, the
 * status bar and the shared request (version, uid when logged in, contentid). loadData then asks
 * RedEnvelopesPresenter.getActivityNewsRedDetailInfo, and onSuccess fills in the total amount and
 * the claim count. Clicks on the title or tv_go close the activity, while tv_mine opens the screen
 * for the ActionInfo.我的红包 action through JumpFragmentUtil.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.ContentTextView;

import java.util.ArrayList;
import java.util.List;

public class ActivityRedDetailFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    ContentTextView tv_money;

    @BindView(R.id.tv_num)
    ContentTextView tv_num;

    @BindView(R.id.tv_go)
    ContentTextView tv_go;
    @BindView(R.id.tv_mine)
    ContentTextView tv_mine;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Filled once in initView and reused by loadData; the child list fragment builds its own
     * request from the same contentid.
     */
    BaseRequest request = new BaseRequest();

    private List<TableHome> tableHomeList = new ArrayList<>();


    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_redenvelopes_detail;
    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        // 0xff000000 is opaque black in ARGB form.
        DeviceInfoUtils.setStatusBar(getActivity(), 0xff000000);
        request.setVersion("2.0");
        // uid is added only for a logged-in user; otherwise the request is sent without it.
        if (AppInfo.getInstance().isLogin()) {

            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }


        // The arguments must carry "contentid"; the same value is passed to the child list
        // fragment below.
        request.setContentid(getArguments().getString("contentid"));
        setHomeSearchContentFragment();

    }

    public void setHomeSearchContentFragment() {
        try {
            // The only page is the list fragment, given an empty title.
            tableHomeList.add(new TableHome(ActivityRedDetailListFragment.getInstance(getArguments().getString("contentid")), ""));

            // The child fragment manager ties the list fragment's lifecycle to this fragment.
            FragmentAdapter fsp = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
            pager.setAdapter(fsp);
            // Keeps up to 100 pages on each side of the current one alive, which covers the single
            // page here.
            pager.setOffscreenPageLimit(100);

        } catch (Exception e) {
            // Failures while building the pager are printed and not rethrown, so initView still
            // finishes.
            e.printStackTrace();
        }

    }


    @Override
    protected void loadData() {

        mStateView.showLoading();
        mPresenter.getActivityNewsRedDetailInfo(request);

    }


    @Override
    public void onError() {

    }

    @Override
    @OnClick({R.id.tv_title, R.id.tv_mine, R.id.tv_go})
    public void onClick(View view) {
        // tv_title and tv_go both just close the hosting activity.
        if (view.getId() == R.id.tv_title) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_mine) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.我的红包);
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        } else if (view.getId() == R.id.tv_go) {
            getActivity().finish();
        }

    }

    @Override
    public void onSuccess(ApiActivityInfo data, String info) {
        // The loading view is hidden whatever the code; a code other than 200 leaves both text
        // views untouched.
        mStateView.showContent();
        if (data.getCode() == 200) {
            // Adding "" turns the numeric total into its text form.
            tv_money.setText(data.getData().getTotalmoney() + "");
            // With totalcount 10 and drawtotalcount 3, the first message shows 10 and 3; once
            // drawtotalcount reaches 10, the second message is used instead.
            if (data.getData().getTotalcount() > data.getData().getDrawtotalcount()) {
                tv_num.setText(data.getData().getTotalcount() + "个红包，已领取" + data.getData().getDrawtotalcount() + "个");
            } else {
                tv_num.setText(data.getData().getTotalcount() + "个红包，已被领完");
            }


        }

    }


    @Override
    public void onGetSuccess(ActivityInfo data, String info) {

    }
}
