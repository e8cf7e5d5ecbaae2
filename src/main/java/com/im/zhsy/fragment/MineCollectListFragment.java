/*
 * Lists the collected items kept in local storage through NewsRecordHelper, with no presenter or
 * network load. Tapping an item turns its stored JSON into an ActionInfo and opens it through
 * JumpFragmentUtil. Tapping the title closes the host activity.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CollectListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.NewsRecordHelper;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.List;

public class MineCollectListFragment extends NewBaseFragment {
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_recycleview_live_new;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(View view) {
        tv_title.setText("我的收藏");
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRvNews.setLayoutManager(mManager);
        // A null result leaves the list without an adapter, so even the empty view is not shown.
        // An empty list gets an adapter and shows the empty layout.
        List<CollectInfo> list = NewsRecordHelper.findAllCollect();
        if (list != null) {
            CollectListAdapter adapter = new CollectListAdapter(list, getContext());
            mRvNews.setAdapter(adapter);
            adapter.setEmptyView(R.layout.layout_empty_view);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The position indexes the list captured at setup, so items collected later
                    // only appear after the fragment rebuilds its view.
                    ActionInfo newsBean = NewsRecordHelper.convertToAction(list.get(i).getJson());

                    JumpFragmentUtil.instance.startActivity(getContext(), newsBean);

                }
            });
        }
    }

    @OnClick({R.id.tv_title})

    @Override
    public void onClick(View v) {
        // The title also acts as the back control and finishes the host activity.
        if (v.getId() == R.id.tv_title) {
            getActivity().finish();
        }
    }

    /**
     * No presenter is used, since the data comes only from local storage in initView.
     */
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }
}
