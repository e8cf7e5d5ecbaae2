/*
 * Binds each board of the chosen category to a FormPlateContentItem and reports taps by index. The
 * same show flag, fixed at construction, is given to every row, and addAll replaces the whole
 * list.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.FormPlateContentItem;
import com.im.zhsy.model.MainCommunityTableInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

/**
 * Boards of the picked category. show is handed to every row, which shows its follow icon only
 * when it is set.
 */
public class FormPlateContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Public and swapped by addAll; null is allowed and then shows no rows.
     */
    public List<MainCommunityTableInfo> datas = null;
    private boolean show;
    private OnItemClickListener onItemClickListener;

    public FormPlateContentAdapter(List<MainCommunityTableInfo> datas, boolean show, Context mContext) {
        this.datas = datas;
        this.show = show;
        this.context = mContext;
    }

    public List<MainCommunityTableInfo> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference rather than appending, then redraws every row.
     */
    public void addAll(List<MainCommunityTableInfo> list) {
        // notifyDataSetChanged rebinds every row, so the positions captured by the click listeners
        // match the new list.
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.form_plate_content, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        final ViewHolder holder = (ViewHolder) viewholder;
        // setShow must come before onReceiveData, which reads it.
        holder.item.setShow(show);
        // Passes the row's data and the adapter's context, not the parent's, to the item view.
        holder.item.onReceiveData(datas.get(position), context);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, which stays valid because the
                    // list only changes through a full redraw.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FormPlateContentItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's root must be a FormPlateContentItem with id root, or this cast throws
            // ClassCastException.
            item = (FormPlateContentItem) itemView.findViewById(R.id.root);
        }
    }
}
