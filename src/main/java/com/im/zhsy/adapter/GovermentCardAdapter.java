/*
 * Binds each NewsContent to a GovermentCardItemItem in a horizontal list. A tap passes that news
 * item's actions to JumpFragmentUtil, using the context given at construction.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.GovermentCardItemItem;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

/**
 * 政务卡片的横向新闻列表; a tap opens the news through its actions.
 */
public class GovermentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewsContent> datas = null;
    private Context context;

    public GovermentCardAdapter(List<NewsContent> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_goverment_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listener holds the item bound at this position.
        final NewsContent newsContent = datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.item.onReceiveData(newsContent, context);
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's context is used here to start the screen, so it must be one
                // that can start activities.
                JumpFragmentUtil.instance.startActivity(context, newsContent.getActions());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return datas == null ? 0 : datas.size();
    }

    /**
     * The layout's root is a GovermentCardItemItem with id root.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        GovermentCardItemItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's root must be a GovermentCardItemItem with id root, or this cast throws.
            item = (GovermentCardItemItem) itemView.findViewById(R.id.root);
        }
    }
}
