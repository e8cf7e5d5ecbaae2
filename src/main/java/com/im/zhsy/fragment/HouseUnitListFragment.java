/*
 * Lists every unit-type group of one housing entry in two vertical lists: groups on the left and
 * the items of one group on the right. initView builds the request from the "id" argument and sets
 * up both layout managers. loadData shows the loading state and passes the request to the
 * presenter. The fragment implements the list view callbacks, and onSuccess or onError switches
 * the state view, which lives inside fl_content. Tapping the title closes the hosting activity.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.R;
import com.im.zhsy.adapter.HouseUnitLeftAdapter;
import com.im.zhsy.adapter.HouseUnityTypeRightAdapter;
import com.im.zhsy.model.ApiHouseUnitListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.HouseUnitListPresenter;
import com.im.zhsy.presenter.view.HouseUnitListView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class HouseUnitListFragment extends NewBaseFragment<HouseUnitListPresenter> implements HouseUnitListView {
    @BindView(R.id.rv_left)
    PowerfulRecyclerView rv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rv_right)
    PowerfulRecyclerView rv_right;
    private HouseUnitLeftAdapter houseUnitLeftAdapter;
    private HouseUnityTypeRightAdapter houseUnityTypeAdapter;
    /**
     * One request is reused for every load; loadData sends it, so it relies on initView having set
     * act and hid first.
     */
    private BaseRequest request = new BaseRequest();
    @Override
    public View getStateViewRoot() {
        // Loading, content and retry states are drawn inside this frame rather than over the whole
        // layout.
        return fl_content;
    }

    @Override
    protected HouseUnitListPresenter createPresenter() {
        return new HouseUnitListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        request.setAct("list");
        // Requires fragment arguments holding the entry id under the key "id".
        request.setHid(getArguments().getString("id"));
        tv_title.setText("全部户型");
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_left.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_right.setLayoutManager(layoutManager2);
    }

    @Override
    protected void loadData() {
        // The loading state stays until onSuccess or onError replaces it.
        mStateView.showLoading();
        mPresenter.getList(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_formplate;
    }

    @OnClick({R.id.tv_title })
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            // The title view is the only click source bound here, so this branch closes the
            // screen.
            getActivity().finish();
        }
    }

    @Override
    public void onSuccess(final ApiHouseUnitListInfo data,String newstags) {
        mStateView.showContent();
        // The left adapter receives the whole group list, and each tap is reported back by index
        // through the listener below.
        houseUnitLeftAdapter = new HouseUnitLeftAdapter(data.getData().getList(), 0,getActivity());
        rv_left.setAdapter(houseUnitLeftAdapter);
        houseUnitLeftAdapter.setOnItemClick(new HouseUnitLeftAdapter.OnItemClick() {
            @Override
            public void onItemClick(int i) {
                // Groups whose data is null are skipped, so the right list keeps whatever it
                // showed before the tap.
                if (data.getData().getList().get(i).getData()!= null) {
                    houseUnityTypeAdapter.addAll(data.getData().getList().get(i).getData());
                }
            }
        });
        // The right list starts with the first group; with no groups it stays unset. The click
        // listener above only runs after this assignment.
        if (data.getData().getList().isEmpty()) {
            return;
        }
        houseUnityTypeAdapter = new HouseUnityTypeRightAdapter(data.getData().getList().get(0).getData(), getContext());
        rv_right.setAdapter(houseUnityTypeAdapter);
    }

    @Override
    public void onError() {
        // A failed load shows the retry state in place of the loading state.
        mStateView.showRetry();
    }

}
