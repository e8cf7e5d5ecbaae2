/*
 * Renders HouseUnitListInfo entries as HouseUnitLeftItem rows and keeps one row marked as
 * selected. The field pos decides which row receives setSelect(true) on each bind. A tap stores
 * the tapped position in pos and rebinds every row, so the old highlight clears and the new one
 * shows. The position is then reported through the optional OnItemClick callback, which a caller
 * registers with setOnItemClick.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HouseUnitLeftItem;
import com.im.zhsy.model.ApiHouseUnitListInfo;

import java.util.List;

public class HouseUnitLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ApiHouseUnitListInfo.HouseUnitListInfo> datas = null;

    private Context context;

    /**
     * Index of the selected row, first set by the constructor and then by taps; a value outside 0
     * to size-1, such as -1, leaves every row unselected.
     */
    private int pos;

    private OnItemClick onItemClick;

    public HouseUnitLeftAdapter(List<ApiHouseUnitListInfo.HouseUnitListInfo> datas, int pos, Context context) {
        this.datas = datas;
        this.pos = pos;
        this.context = context;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only swaps the list reference and sends no notify call, so the caller has to refresh the
     * adapter before the new rows appear.
     */
    public void addAll(List<ApiHouseUnitListInfo.HouseUnitListInfo> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.house_unit_left, parent, false);

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding, such as a failed cast or an index past the list, is printed
        // and the row keeps whatever it showed before.
        try {
            HouseUnitLeftAdapter.ViewHolder myHolder = (HouseUnitLeftAdapter.ViewHolder) holder;

            myHolder.item.onReceiveData(datas.get(position), context);

            // Each row is set explicitly both ways because holders are reused; a recycled row that
            // was selected would otherwise keep its highlight.
            if (position == pos) {
                myHolder.item.setSelect(true);
            } else {
                myHolder.item.setSelect(false);
            }

            myHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // pos must change before notifyDataSetChanged: the rebind compares each
                    // position against it, e.g. tapping row 2 while pos is 0 unselects row 0 and
                    // selects row 2.
                    pos = position;

                    notifyDataSetChanged();

                    // The listener is optional; with none set, a tap only moves the selection.
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        HouseUnitLeftItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Receives the tapped row's position after the selection has already moved to it.
     */
    public interface OnItemClick {

        public void onItemClick(int pos);
    }
}
