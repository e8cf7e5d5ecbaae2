/*
 * Shows a list of NewsContent recommendations in a single row layout and opens the page for a
 * tapped item. Every row gets a ViewHolderOne, since onCreateViewHolder ignores the view type.
 * onBindViewHolder hands the row's data to its item view, then sets a tap handler that logs an
 * analytics event and starts the item's actions, if it has any.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeNewsRecommentTextItem;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeNewsRecommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewsContent> datas = null;
    private Context context;

    public HomeNewsRecommentAdapter(List<NewsContent> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Swaps in the given list instead of appending to it, then redraws all rows.
     */
    public void addAll(List<NewsContent> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_recomment_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolderOne(view);
        return holder;

    }

    /**
     * The tap handler reads datas when the tap happens, so it uses whatever list is current at
     * that moment, at the position captured when the row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ((ViewHolderOne) holder).item.onReceiveData(datas.get(position), context);
            ((ViewHolderOne) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is logged on every tap, even when actions is null and no page
                    // opens.
                    MobclickAgent.onEvent(context, "click_detial_recommend");
                    if (datas.get(position).getActions() != null) {
                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolderOne extends RecyclerView.ViewHolder {


        HomeNewsRecommentTextItem item;

        public ViewHolderOne(View view) {
            super(view);

            item = (HomeNewsRecommentTextItem) view.findViewById(R.id.root);

        }
    }

}
