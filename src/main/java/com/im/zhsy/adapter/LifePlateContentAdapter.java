/*
 * Plain RecyclerView adapter that draws each LifeContentInfo as a LifePlateContentItem row and
 * reports taps, by position, to an OnItemClickListener set by the caller. The caller owns the
 * list, and addAll swaps in a whole new one. getItemCount and onBindViewHolder both read whichever
 * list is current.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.LifePlateContentItem;
import com.im.zhsy.model.LifeContentInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class LifePlateContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context             context;
    /**
     * Public and read directly by getItemCount and onBindViewHolder, so it must be non-null before
     * the list is laid out or size() throws.
     */
    public List<LifeContentInfo> datas = null;
    private OnItemClickListener onItemClickListener;

    public List<LifeContentInfo> getDatas() {
        return datas;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LifePlateContentAdapter(List<LifeContentInfo> datas, Context mContext) {
        this.datas = datas;
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<LifeContentInfo> list){
        // Replaces the list reference rather than appending, so earlier rows are dropped;
        // notifyDataSetChanged then rebinds every visible row.
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Every row uses the same layout, whatever view type is passed.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.life_plate_content, viewGroup, false);
            return new ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {

        // A failure while binding, such as a position past the end of the list, is printed and
        // swallowed, so that row is left as it was.
        try {
            final ViewHolder holder = (ViewHolder) viewholder;
            holder.item.onReceiveData(datas.get(position),context);
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was last bound.
                    onItemClickListener.onItemClick(position);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LifePlateContentItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must hold a LifePlateContentItem with id root, or the cast fails
            // when the holder is created.
            item = (LifePlateContentItem)itemView.findViewById(R.id.root);
        }
    }


}
