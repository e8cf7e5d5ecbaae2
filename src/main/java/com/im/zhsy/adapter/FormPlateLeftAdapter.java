/*
 * Draws the category column, with each row bound through FormPlateLeftItem. The selection index
 * pos decides the highlight on every bind. A tap moves pos to the tapped row, rebinds all rows and
 * then tells the OnItemClick listener.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.FormPlateLeftItem;
import com.im.zhsy.model.MainCommunityTableListInfo;

import java.util.List;

/**
 * Left column of board categories; exactly one row, the one at index pos, is highlighted.
 */
public class FormPlateLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClick onItemClick;

    public List<MainCommunityTableListInfo> datas = null;
    /**
     * Index of the highlighted row. A value outside the list, such as -1, highlights nothing.
     */
    private int pos;

    public FormPlateLeftAdapter(List<MainCommunityTableListInfo> datas, int pos, Context mContext) {
        this.datas = datas;
        this.pos = pos;
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // datas must not be null here, unlike the null check in the content adapter.
        return datas.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.form_plate_left, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        final ViewHolder holder = (ViewHolder) viewholder;
        holder.item.onReceiveData(datas.get(position), context);
        // Set on each bind, so a recycled row drops the highlight it had for its earlier position.
        holder.item.setSelect(position == pos);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new selection is stored before the redraw, then the caller is told.
                pos = position;
                // The full rebind clears the old highlight: with pos 2, tapping row 0 rebinds row
                // 2 with setSelect(false) and row 0 with true.
                notifyDataSetChanged();
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FormPlateLeftItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (FormPlateLeftItem) itemView.findViewById(R.id.root);
        }
    }

    /**
     * Receives the index of the tapped category after the highlight has moved.
     */
    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
