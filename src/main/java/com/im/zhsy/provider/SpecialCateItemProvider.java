/*
 * Renders a topic block. When a SpecialCate carries news, convert shows its title and builds a
 * vertical RecyclerView of the news through NewHomeNewsAdapter. It wires two clicks to
 * JumpFragmentUtil: each news item opens that item's actions, and the title row opens the topic's
 * news list. A SpecialCate with no news collapses the whole block instead.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.SpecialCate;
import com.im.zhsy.util.JumpFragmentUtil;

/**
 * 专题模块
 */
public class SpecialCateItemProvider extends BaseItemProvider<SpecialCate, BaseViewHolder> {

    Context context;
    /**
     * Overwritten on every bind, so it only holds the list of the most recently bound block;
     * convert uses it just as a local handle.
     */
    private RecyclerView recyclerview_title;
    public SpecialCateItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder,  SpecialCate data, int position) {
        if(data.getNews().size() > 0){
            holder.setText(R.id.tv_title, data.getTitle());
            recyclerview_title = (RecyclerView) holder.getView(R.id.recyclerview_title);
            // Vertical scrolling is turned off so the nested list lays out all its items and the
            // outer list does the scrolling.
            LinearLayoutManager manager = new LinearLayoutManager(App.getInstance()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerview_title.setLayoutManager(manager);
            NewHomeNewsAdapter newsAdapter = new NewHomeNewsAdapter(data.getNews(),context,"");
            recyclerview_title.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This position is the index inside the inner news list and shadows the outer
                    // row position, so it indexes getNews correctly.
                    JumpFragmentUtil.instance.startActivity(context,data.getNews().get(position).getActions());
                }
            });
            // Re-shows the root, because a recycled holder may have been collapsed by the
            // empty-news branch.
            holder.setVisible(R.id.ll_root,true);
            holder.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转专题首页
                    ActionInfo actionInfo = new ActionInfo();
                    // The action targets the topic list, using the topic id as content id and its
                    // title as display name.
                    actionInfo.setContentid(data.getId());
                    actionInfo.setActiontypename(data.getTitle());
                    actionInfo.setActiontype(ActionInfo.专题新闻列表);
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                }
            });
        }else {
            // setGone with false collapses ll_root, so a topic without news takes no space.
            // getNews must be non-null for the size check above.
            holder.setGone(R.id.ll_root,false);
        }

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_specialcate_item;
    }
}
