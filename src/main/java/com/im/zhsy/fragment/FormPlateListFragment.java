/*
 * Board picker with categories on the left and the boards of the chosen category on the right,
 * both filled from one CommunityTableListPresenter response. The show argument decides what a
 * board tap does: when true it opens CommunityListFragment for that board, and when false the
 * screen acts as a chooser that closes and posts a FormEvent with the chosen board. The fragment
 * is registered with EventBus from onCreate to onDestroy and closes its activity when a
 * FormUnitEvent arrives.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FormPlateContentAdapter;
import com.im.zhsy.adapter.FormPlateLeftAdapter;
import com.im.zhsy.event.FormEvent;
import com.im.zhsy.event.FormUnitEvent;
import com.im.zhsy.model.ApiCommunityTableListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.MainCommunityTableListInfo;
import com.im.zhsy.presenter.CommunityTableListPresenter;
import com.im.zhsy.presenter.view.CommunityTableListView;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormPlateListFragment extends NewBaseFragment<CommunityTableListPresenter> implements CommunityTableListView {


    @BindView(R.id.rv_left)
    PowerfulRecyclerView rv_left;
    @BindView(R.id.rv_right)
    PowerfulRecyclerView rv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    BaseRequest request = new BaseRequest();
    FormPlateLeftAdapter formPlateLeftAdapter;
    FormPlateContentAdapter formPlateContentAdapter;

    private boolean show;

    @Override
    public View getStateViewRoot() {
        return fl_content;
    }

    @Override
    protected CommunityTableListPresenter createPresenter() {
        return new CommunityTableListPresenter(this);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    public void onSuccess(ApiCommunityTableListInfo apiInfo, String body) {
        mStateView.showContent();
        // Only a code of 200 with a non-null cate list builds the lists. Any other response shows
        // empty content, because showContent has already run.
        if (apiInfo.getCode() == 200) {
            if (apiInfo.getCate() != null) {
                List<MainCommunityTableListInfo> mainCommunityTableListInfos = apiInfo.getCate();
                formPlateLeftAdapter = new FormPlateLeftAdapter(mainCommunityTableListInfos, 0, getContext());
                rv_left.setAdapter(formPlateLeftAdapter);
                formPlateLeftAdapter.setOnItemClick(new FormPlateLeftAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // A category without a list leaves the right-hand pane as it was.
                        if (apiInfo.getCate().get(position).getList() != null) {
                            formPlateContentAdapter.addAll(apiInfo.getCate().get(position).getList());
                        }
                    }
                });

                // The right pane starts with the first category's boards, so cate must hold at
                // least one entry; get(0) on an empty list throws IndexOutOfBoundsException.
                formPlateContentAdapter = new FormPlateContentAdapter(apiInfo.getCate().get(0).getList(), show, getContext());
                rv_right.setAdapter(formPlateContentAdapter);
                formPlateContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (show) {
                            Bundle bundle = new Bundle();
                            // Items are read from the content adapter rather than from apiInfo,
                            // because left-hand taps change its data through addAll and position
                            // refers to what is shown.
                            bundle.putString("id", formPlateContentAdapter.getDatas().get(position).getFid());
                            bundle.putString("name", formPlateContentAdapter.getDatas().get(position).getName());
                            SharedFragmentActivity.startFragmentActivity(getActivity(), CommunityListFragment.class, bundle);

                        } else {
                            // fid "362" opens FormUnitListFragment with addCommunity set instead
                            // of returning the board.
                            if ("362".equals(formPlateContentAdapter.getDatas().get(position).getFid())) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("addCommunity",true);
                                SharedFragmentActivity.startFragmentActivity(getContext(), FormUnitListFragment.class, bundle);
                            } else {
                                // finish() only asks for the activity to close, so the post on the
                                // next line still runs and delivers the chosen board to any
                                // FormEvent subscriber.
                                getActivity().finish();
                                EventBus.getDefault().post(new FormEvent(formPlateContentAdapter.getDatas().get(position)));
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_formplate;
    }

    @Override
    protected void initView(View view) {
        // The request carries the user's bbsuid only when logged in. loadData sends this request,
        // so it depends on initView having run first.
        if (AppInfo.getInstance().isLogin()) {
            request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
        }
        // An absent key gives false, which is the chooser mode.
        show = getArguments().getBoolean("show", false);
        tv_title.setText("全部板块");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_left.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_right.setLayoutManager(linearLayoutManager2);
    }

    @Override
    @OnClick({R.id.tv_title})
    public void onClick(View v) {
        // A title tap closes the host activity without posting any board.
        switch (v.getId()) {
            case R.id.tv_title:
                this.getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy. EventBus needs the @Subscribe
        // method below in order to accept this subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * MAIN delivers the event on the UI thread, so finish() is called there whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormUnitEvent event) {
        this.getActivity().finish();
    }
}
