/*
 * Two-pane local-life category screen. The presenter loads a LifeAllInfo. The left list shows its
 * LifeInfo categories, and a two-column grid on the right shows the children of the chosen
 * category. Tapping a grid item passes that item's actions to JumpFragmentUtil, which opens the
 * target screen. Loading and retry states are shown through mStateView while the request is
 * pending. A FormUnitEvent closes the host activity.
 */
package com.im.zhsy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LifePlateContentAdapter;
import com.im.zhsy.adapter.LifePlateLeftAdapter;
import com.im.zhsy.event.FormUnitEvent;
import com.im.zhsy.model.ApiWetherListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LifeAllInfo;
import com.im.zhsy.model.LifeContentInfo;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.presenter.LocalLifePresenter;
import com.im.zhsy.presenter.view.LocalLifeView;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地生活板块列表
 */
public class LifePlateListFragment extends NewBaseFragment<LocalLifePresenter> implements LocalLifeView {

    @BindView(R.id.rv_left)
    PowerfulRecyclerView rv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_right)
    PowerfulRecyclerView rv_right;
    LifePlateLeftAdapter formPlateLeftAdapter;
    LifePlateContentAdapter formPlateContentAdapter;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * A single request object is reused for every load. initView adds the bbsuid when the user is
     * logged in.
     */
    BaseRequest request = new BaseRequest();


    @Override
    public View getStateViewRoot() {
        // Gives the base class fl_content as the area where mStateView shows loading, content and
        // retry states.
        return fl_content;
    }

    @Override
    protected LocalLifePresenter createPresenter() {
        return new LocalLifePresenter(this);
    }

    @Override
    protected void loadData() {
        // Shows the loading state. The result arrives later through onData or onError.
        mStateView.showLoading();
        mPresenter.getAllData(request);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_formplate;
    }

    @Override
    public void onData(final LifeAllInfo data, String msg) {
        mStateView.showContent();
        List<LifeInfo> list = data.getList();
        formPlateLeftAdapter = new LifePlateLeftAdapter(list, 0, getContext());
        rv_left.setAdapter(formPlateLeftAdapter);
        formPlateLeftAdapter.setOnItemClick(new LifePlateLeftAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // A category with null children leaves the grid unchanged, so it keeps showing the
                // previously loaded items.
                if(data.getList().get(position).getChildren()!=null){
                    formPlateContentAdapter.addAll(data.getList().get(position).getChildren());
                }
            }
        });
        // The grid first shows the children of the first category.
        formPlateContentAdapter = new LifePlateContentAdapter(data.getList().get(0).getChildren(),getContext());
        rv_right.setAdapter(formPlateContentAdapter);
        formPlateContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the item from the adapter's current data, so the tap follows whichever
                // category was loaded last.
                JumpFragmentUtil.instance.startActivity(getActivity(),((LifeContentInfo) formPlateContentAdapter.getDatas().get(position)).getActions());
            }
        });
    }

    @Override
    public void onWeatherSuccess(ApiWetherListInfo data, String msg) {
    }

    @Override
    public void onSuccess(List<RecommentInfo> data, String msg) {

    }

    @Override
    public void onError() {
        // A failed load switches to the retry state, from which the user can request the data
        // again.
        mStateView.showRetry();
    }

    @Override
    protected void initView(View view) {
        if(AppInfo.getInstance().isLogin()){
            request.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
        }
        tv_title.setText("本地生活");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_left.setLayoutManager(linearLayoutManager);
        // The right pane is a vertical grid with two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_right.setLayoutManager(gridLayoutManager);
    }

    @OnClick({R.id.tv_title})
    public void onClick(View v) {
        // The title doubles as a back button and closes the host activity.
        if(v.getId()==R.id.tv_title ){
            getActivity().finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy so FormUnitEvent is received for the fragment's
        // whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormUnitEvent event) {
        getActivity().finish();
    }

}
