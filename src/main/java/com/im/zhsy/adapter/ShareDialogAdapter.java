/*
 * Backs the share dialog's grid: each cell is a ShareDialogItem view that fills itself from a
 * ShareInfo through onReceiveData, and taps go to the listener given in the constructor as the
 * cell's adapter position.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.ShareDialogItem;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

/**
 * Share targets of the share dialog, one icon and name per cell; a tap reports the cell's position.
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShareInfo> datas;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ShareDialogAdapter(List<ShareInfo> datas, Context context, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the context field is used only for the item's own
        // binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_share_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The stored context, not the parent's, is what the item receives for loading its data.
        viewHolder.item.onReceiveData(datas.get(position), context);
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Read at click time so the reported position follows later inserts or
                    // removals; it can be -1 during removal.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas is not null-checked, so the constructor needs a non-null list.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ShareDialogItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's view with id root must be a ShareDialogItem, or this cast throws.
            item = (ShareDialogItem) itemView.findViewById(R.id.root);
        }
    }
}
