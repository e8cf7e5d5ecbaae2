/*
 * Binds a card with a title and a horizontal list that comes from the item's own newslist, with no
 * network call. Taps on the header and on each list entry both go to JumpFragmentUtil with the
 * matching ActionInfo.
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
import com.im.zhsy.adapter.SpecialCardItemAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

public class HomeNewsSpecialCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {


    Context context;
    /**
     * Holds the RecyclerView from the latest bind; each convert overwrites it.
     */
    private RecyclerView recyclerview_title;

    public HomeNewsSpecialCardItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_specialcard_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.SPECIAL;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            helper.setText(R.id.tv_title, data.getTitle());
        recyclerview_title = (RecyclerView)helper.getView(R.id.recyclerview_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_title.setLayoutManager(linearLayoutManager);
        helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's data, so the header opens that item's actions.
                JumpFragmentUtil.instance.startActivity(context,data.getActions());
            }
        });
        // A new adapter over data.getNewslist() is built on every bind.
        SpecialCardItemAdapter adapter=new SpecialCardItemAdapter(data.getNewslist(),App.getInstance());
        recyclerview_title.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Index i refers to the same newslist the adapter was built from, so the
                    // tapped position maps straight to that entry's actions.
                    JumpFragmentUtil.instance.startActivity(context,data.getNewslist().get(i).getActions());
            }
        });
        }catch (Exception e){}

    }
}
