/*
 * Shows one title row per entry of a held list. Every bind and getItemCount read that list
 * directly, and addAll swaps in another one. Taps are reported to OnItemClickListener as the row's
 * current adapter position.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.model.DianziDataInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

/**
 * 电子报文章列表: one title row per article; the plate titles are drawn by the caller's item
 * decoration.
 */
public class DianzibaoRecyclerViewAdapter extends RecyclerView.Adapter<DianzibaoRecyclerViewAdapter.MyViewHolder> {
    private List<DianziDataInfo> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public DianzibaoRecyclerViewAdapter(Context mContext, List<DianziDataInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the held list, then redraws every row.
     */
    public void addAll(List<DianziDataInfo> list) {
        // The list is stored as given, not copied, and must not be null, since getItemCount reads
        // its size.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<DianziDataInfo> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dianzibao_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        // A new listener is set on every bind, replacing the one a recycled row carried for its
        // earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays right after rows move; it is -1 while the row is being removed.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder, not on every bind.
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
