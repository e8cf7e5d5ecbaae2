/*
 * Lists PostJobInfo entries, each inflated from post_post_item and bound into a PostJobItem view.
 * datas supplies the rows and selects is given to every item before its data, so each row can draw
 * against the current selection. addAll and addSelect swap in new list references and redraw all
 * rows, and clicks are forwarded as row positions to an OnItemClickListener set from outside.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.PostJobItem;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class PostJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row source; getItemCount reads its size, so it must not be null while the list is shown.
     */
    public List<PostJobInfo> datas = null;
    public List<PostJobInfo> selects = null;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public PostJobAdapter(List<PostJobInfo> datas,
                          List<PostJobInfo> selects, Context context) {
        this.datas = datas;
        this.selects = selects;
        this.context = context;
    }

    public List<PostJobInfo> getDatas() {
        return datas;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list reference rather than appending to it, then rebinds every row.
     */
    public void addAll(List<PostJobInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addSelect(List<PostJobInfo> selects) {
        this.selects = selects;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_post_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ViewHolder itemHolder = (ViewHolder) holder;
            // The selection is set before onReceiveData so the item already has it when it draws
            // the new data.
            itemHolder.item.setSelectList(selects);
            itemHolder.item.onReceiveData(datas.get(position), context);
            // A new listener is set on each bind, so a recycled view reports the position it was
            // last bound to.
            itemHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        } catch (Exception e) {
            // A failure while binding is printed and swallowed; the row keeps what its view last
            // showed.
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PostJobItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
