/*
 * Single-selection list of LifeInfo entries in which the row at index pos is drawn as selected and
 * all others as unselected. A tap moves pos to the tapped row and redraws every row so the
 * highlight follows. The tapped index then goes to an optional OnItemClick callback. The first
 * selection comes from the constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.LifePlateLeftItem;
import com.im.zhsy.model.LifeInfo;

import java.util.List;

public class LifePlateLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context             context;
    private OnItemClick onItemClick;


    public List<LifeInfo> datas = null;
    /**
     * Index of the highlighted row; a value outside 0 to size minus 1, such as -1, leaves every
     * row unselected.
     */
    private int pos;
    public LifePlateLeftAdapter(List<LifeInfo> datas, int pos,Context mContext) {
        this.datas = datas;
        this.pos = pos;

        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<LifeInfo> list){
        // Only swaps the reference; nothing here triggers a redraw, and pos keeps its old index.
        datas = list;

    }
    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.life_plate_left, viewGroup, false);
            return new ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {

        try {
            final ViewHolder holder = (ViewHolder) viewholder;
            holder.item.onReceiveData(datas.get(position),context);
            // Both branches are needed because holders are recycled, and a reused view may still
            // show the selection state of a row bound earlier.
            if (position == pos){
                holder.item.setSelect(true);
            }else {
                holder.item.setSelect(false);
            }

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With pos at 2, tapping row 5 sets pos to 5; the full refresh then rebinds
                    // rows 2 and 5 so that only row 5 shows as selected.
                    pos = position;
                    notifyDataSetChanged();
                    // The callback is optional and runs after the highlight is updated.
                    if(onItemClick !=null) {
                        onItemClick.onItemClick(position);
                    }

                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LifePlateLeftItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (LifePlateLeftItem)itemView.findViewById(R.id.root);
        }
    }

    public interface OnItemClick {
        /**
         * Receives the index of the tapped row.
         */
        void onItemClick(int pos);
    }
}
