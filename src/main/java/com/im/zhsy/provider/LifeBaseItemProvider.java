/*
 * Binds a LifeInfo group as a titled section with a two-column grid of its children. Tapping the
 * title row opens an action of type 本地生活_所有 through JumpFragmentUtil. Tapping a grid cell opens
 * the ActionInfo carried by the child at that index. The type given at construction only decides
 * whether the right-hand title view is shown.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewLocalLifeItemListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.ContentTextView;

public class LifeBaseItemProvider extends BaseItemProvider<LifeInfo, BaseViewHolder> {
    Context context;
    int type;

    public LifeBaseItemProvider(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.life_base_item;
    }

    @Override
    public void convert(BaseViewHolder helper, LifeInfo data, int position) {
        ContentTextView tvExit = helper.getView(R.id.tv_right);
        // Visibility is set in both branches so a recycled row never keeps the previous state;
        // only type 1 shows the view.
        if (type == 1) {
            tvExit.setVisibility(View.VISIBLE);
        } else {
            tvExit.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, data.getName());
        helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo info = new ActionInfo();
                info.setActiontype(ActionInfo.本地生活_所有);
                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A fresh layout manager and adapter are created on every bind, so the nested grid always
        // shows the current item's children rather than those of a recycled row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        NewLocalLifeItemListAdapter newLocalLifeItemListAdapter = new NewLocalLifeItemListAdapter(data.getChildren(), context);
        recyclerView.setAdapter(newLocalLifeItemListAdapter);

        newLocalLifeItemListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child is looked up again from data by the clicked position, so the position
                // must index the same children list that was handed to the adapter.
                ActionInfo info = data.getChildren().get(position).getActions();
                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });

    }

}
