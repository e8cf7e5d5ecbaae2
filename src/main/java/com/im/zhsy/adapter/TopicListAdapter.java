/*
 * Binds a list of TopicInfo into RecyclerView rows, where each row is a TopicListItem found by the
 * id root in the inflated layout. Row taps are reported by index to an optional
 * OnItemClickListener. The list reference is shared with the caller: addAll swaps in a new list
 * and redraws every row, and getList hands back whatever list is current.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.TopicListItem;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, not copied, so changes the caller makes to the list show after the next
     * notify call; getItemCount needs it to be non-null.
     */
    public List<TopicInfo> datas = null;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public TopicListAdapter(List<TopicInfo> showList,Context context, OnItemClickListener onItemClickListener) {
        datas = showList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public List<TopicInfo> getList() {
        return datas;
    }

    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<TopicInfo> list) {
        // Replaces rather than appends: the passed list becomes the backing list, and
        // notifyDataSetChanged makes every visible row rebind from it.
        datas = list;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_topiclist_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TopicListItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view with id root in the layout must be a TopicListItem, or this assignment
            // throws a ClassCastException.
            item = itemView.findViewById(R.id.root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.item.onReceiveData(datas.get(position), context);
        // The listener is set again on each bind, so a recycled row reports the position captured
        // for its current data, not the position it was first bound at.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed and makes taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
