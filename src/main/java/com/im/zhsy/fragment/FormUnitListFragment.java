/*
 * Shows a screen of departments in three fixed grids (county, company, other) and lets the user
 * pick one. initView reads the addCommunity flag and sets up the grids. loadData shows the loading
 * state and asks the presenter for the list, and the presenter hands the result back through
 * onSuccess, which builds one adapter per grid. The addCommunity flag is read once and decides
 * what every tap does: send the pick back over EventBus and close, or open that department's form
 * list.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.NewFormUnitListAdapter;
import com.im.zhsy.event.FormUnitEvent;
import com.im.zhsy.model.ApiFormTagListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.FormUnitListPresenter;
import com.im.zhsy.presenter.view.FormUnitListView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class FormUnitListFragment extends NewBaseFragment<FormUnitListPresenter> implements FormUnitListView {
    @BindView(R.id.rv_country)
    PowerfulRecyclerView rv_country;
    @BindView(R.id.rv_company)
    PowerfulRecyclerView rv_company;
    @BindView(R.id.rv_other)
    PowerfulRecyclerView rv_other;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read from the "addCommunity" argument in initView and false when the key is absent; true
     * means a tap returns the chosen department to the caller instead of opening its form list.
     */
    private boolean addCommunity;

    /**
     * The same instance is sent on every load, and nothing in this class sets fields on it.
     */
    private BaseRequest request = new BaseRequest();

    @Override
    protected FormUnitListPresenter createPresenter() {
        return new FormUnitListPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_formunit_list;
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null here, so the fragment has to be started with an
        // arguments Bundle even if that Bundle omits the key.
        addCommunity = getArguments().getBoolean("addCommunity", false);
        tv_title.setText("选择部门一键直达");
        // Each grid has three columns per row and vertical scrolling turned off, so it lays out
        // all its rows instead of scrolling on its own; the other two grids repeat this setup.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_country.setLayoutManager(mLayoutManager);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        rv_company.setLayoutManager(mLayoutManager2);
        GridLayoutManager mLayoutManager3 = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager3.setOrientation(OrientationHelper.VERTICAL);
        rv_other.setLayoutManager(mLayoutManager3);
    }

    @Override
    protected void loadData() {
        // The loading view stays up until onSuccess calls showContent; onError leaves the state as
        // it is.
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    @OnClick(R.id.tv_title)
    public void onClick(View v) {
        if(v.getId() == R.id.tv_title) { //关闭、取消按钮
            getActivity().finish();
        }
    }

    /**
     * Each grid gets its own adapter built from one list of the response, with load-more switched
     * off because the whole list arrives at once. Each click listener captures the final data and
     * indexes the same list its adapter was built from, so the position maps straight to the
     * tapped department.
     */
    @Override
    public void onSuccess(final ApiFormTagListInfo data, String msg) {
        mStateView.showContent();
        NewFormUnitListAdapter adapter = new NewFormUnitListAdapter(data.getList_county(), getActivity());
        rv_country.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // With addCommunity set, the tapped typeid and name go out as a FormUnitEvent to
                // any subscriber and the activity closes; otherwise CommunityFormListFragment
                // opens in a new activity with the typeid under "id".
                if(addCommunity){
                    EventBus.getDefault().post(new FormUnitEvent(data.getList_county().get(position).getTypeid(),
                            data.getList_county().get(position).getName()));
                    getActivity().finish();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getList_county().get(position).getTypeid());
                    SharedFragmentActivity.startFragmentActivity(getContext(), CommunityFormListFragment.class, bundle);
                }
            }
        });
        // Same pattern as the county grid, reading from the company list.
        NewFormUnitListAdapter adapter2 = new NewFormUnitListAdapter(data.getList_company(), getActivity());
        rv_company.setAdapter(adapter2);
        adapter2.setEnableLoadMore(false);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if(addCommunity){
                    EventBus.getDefault().post(new FormUnitEvent(data.getList_company().get(position).getTypeid(),
                            data.getList_company().get(position).getName()));
                    getActivity().finish();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getList_company().get(position).getTypeid());
                    SharedFragmentActivity.startFragmentActivity(getContext(), CommunityFormListFragment.class, bundle);
                }
            }
        });
        // Same pattern again, reading from the other-departments list.
        NewFormUnitListAdapter adapter3 = new NewFormUnitListAdapter(data.getList_other(), getActivity());
        rv_other.setAdapter(adapter3);
        adapter3.setEnableLoadMore(false);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if(addCommunity){
                    EventBus.getDefault().post(new FormUnitEvent(data.getList_other().get(position).getTypeid(),
                            data.getList_other().get(position).getName()));
                    getActivity().finish();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getList_other().get(position).getTypeid());
                    SharedFragmentActivity.startFragmentActivity(getContext(), CommunityFormListFragment.class, bundle);
                }
            }
        });
    }

    @Override
    public void onError() {

    }
}
