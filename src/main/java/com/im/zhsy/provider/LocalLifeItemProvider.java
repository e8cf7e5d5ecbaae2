/*
 * Binds one LifeInfo section of the local-life page: a title row that opens the full list, and a
 * two-column grid of child entries that each open their own action. Every bind builds a new layout
 * manager and LocalLifeItemAdapter for the nested PowerfulRecyclerView, so a recycled row always
 * shows the current section's children.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.LocalLifeItemAdapter;
import com.im.zhsy.fragment.LifePlateListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class LocalLifeItemProvider extends BaseItemProvider<LifeInfo, BaseViewHolder> {
    Context context;

    public LocalLifeItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, LifeInfo data, int position) {
        helper.setText(R.id.tv_title, data.getName());

        PowerfulRecyclerView rv_news = helper.getView(R.id.rv_news);
        // Vertical scrolling is disabled so the inner grid does not scroll on its own inside the
        // outer list.
        GridLayoutManager grid = new GridLayoutManager(rv_news.getContext(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_news.setLayoutManager(grid);
        //设置adapter
        LocalLifeItemAdapter adapter = new LocalLifeItemAdapter(data.getChildren(), context);
        rv_news.setAdapter(adapter);
        rv_news.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the child by its grid position in data's children list, which is the
                // same list handed to the adapter above.
                ActionInfo actionInfo = data.getChildren().get(position).getActions();
                JumpFragmentUtil.instance.startActivity(context,actionInfo);
            }
        });

        helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转列表页
                Bundle bundle = new Bundle();
                // The whole LifeInfo goes into the bundle under the key "action", so
                // LifePlateListFragment receives the section itself. putSerializable requires
                // LifeInfo to be Serializable.
                bundle.putSerializable("action", data);
                SharedFragmentActivity.startFragmentActivity(context, LifePlateListFragment.class, bundle);
            }
        });
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_local_life_item;
    }
}
