/*
 * Shows a list of TopicInfo entries in a RecyclerView, one fragment_circle_topic_item row per
 * entry. Each row's root view is a TopicsItem that draws the entry itself through onReceiveData,
 * while the adapter only wires taps. A tap records an analytics event and asks JumpFragmentUtil to
 * open the topic whose id the row's entry holds. The datas list is held by reference and read on
 * every count, bind and click.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.TopicsItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CircleTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<TopicInfo> datas = null;
    private Context context;

    public CircleTopicAdapter(List<TopicInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the current list with the given one instead of appending to it, then redraws every
     * row. The list must not be null, because getItemCount calls size on it.
     */
    public void addAll(List<TopicInfo> lists) {
        datas = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_topic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        // The row view fills itself from the entry, so the adapter keeps no per-row state of its
        // own.
        viewHolder.item.onReceiveData(datas.get(position), context);

        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"click_circle_topic_detail");
                // The entry is looked up from datas at tap time, using the position captured when
                // the row was bound.
                JumpFragmentUtil.instance.startActivity(context,
                        new ActionInfo(ActionInfo.话题详情, datas.get(position).getId(), ""));
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TopicsItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's view with id root must be a TopicsItem, or this cast throws
            // ClassCastException when rows are created.
            item = (TopicsItem) itemView.findViewById(R.id.root);
        }
    }
}
