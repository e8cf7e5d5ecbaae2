/*
 * Shows a ranking screen of three non-scrolling vertical lists (county, company, other), filled
 * from one FormUnitListPresenter request. initView only sets the title and the layout managers.
 * The adapters are built later in onSuccess from the response, each with load-more off. Tapping a
 * row in any list opens CommunityFormListFragment through SharedFragmentActivity and passes that
 * row's typeid under "id"; tapping the title closes the host activity.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FormAdapter;
import com.im.zhsy.model.ApiFormTagListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.FormUnitListPresenter;
import com.im.zhsy.presenter.view.FormUnitListView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class FormListFragment extends NewBaseFragment<FormUnitListPresenter> implements FormUnitListView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_country)
    PowerfulRecyclerView rv_country;
    @BindView(R.id.rv_company)
    PowerfulRecyclerView rv_company;
    @BindView(R.id.rv_other)
    PowerfulRecyclerView rv_other;

    BaseRequest request = new BaseRequest();

    @Override
    protected FormUnitListPresenter createPresenter() {
        return new FormUnitListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        tv_title.setText("回复率排行榜");
        // Each list gets its own LayoutManager because one instance cannot be attached to two
        // RecyclerViews. Returning false from canScrollVertically stops the list from scrolling
        // vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_country.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_company.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_other.setLayoutManager(linearLayoutManager2);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        // The request is sent with orderby "1"; no other field is set on it.
        request.setOrderby("1");
        mPresenter.getList(request);
    }

    @Override
    @OnClick({R.id.tv_title})
    public void onClick(View v) {
        // Only the title is bound to this handler, so the switch has one case.
        switch (v.getId()) {
            case R.id.tv_title:
                this.getActivity().finish();
                break;
        }
    }

    @Override
    public void onSuccess(ApiFormTagListInfo apiInfo, String body) {
        mStateView.showContent();
        // Adapters are created for each response, so a second onSuccess replaces the previous
        // adapters and their listeners.
        FormAdapter countryAdapter = new FormAdapter(apiInfo.getList_county(), getActivity());
        rv_country.setAdapter(countryAdapter);
        // These lists arrive complete in one response, so paging is turned off.
        countryAdapter.setEnableLoadMore(false);
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The listener reads from the captured apiInfo list that the adapter was built
                // from, so position maps to the item shown.
                bundle.putString("id", apiInfo.getList_county().get(position).getTypeid());
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityFormListFragment.class, bundle);
            }
        });

        // The company and other lists repeat the county wiring, each with its own data.
        FormAdapter companyAdapter = new FormAdapter(apiInfo.getList_company(), getActivity());
        rv_company.setAdapter(companyAdapter);
        companyAdapter.setEnableLoadMore(false);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("id", apiInfo.getList_company().get(position).getTypeid());
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityFormListFragment.class, bundle);
            }
        });

        FormAdapter otherAdapter = new FormAdapter(apiInfo.getList_other(), getActivity());
        rv_other.setAdapter(otherAdapter);
        otherAdapter.setEnableLoadMore(false);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("id", apiInfo.getList_other().get(position).getTypeid());
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityFormListFragment.class, bundle);
            }
        });

    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_formrank_list;
    }

    @Override
    public void onError() {

    }
}
