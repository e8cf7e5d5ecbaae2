/*
 * Shows LocalCommunityInfo entries as a single-selection list, where the row whose index equals
 * pos is drawn as selected. Tapping a row moves pos to it and rebinds all rows, so the old
 * highlight clears and the new one shows. The index is then passed to the optional OnItemClick
 * callback. The starting selection comes from the constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.TopicPlateLeftItem;
import com.im.zhsy.model.LocalCommunityInfo;

import java.util.List;

public class TopicPlateLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<LocalCommunityInfo> datas = null;
    private Context context;
    private OnItemClick onItemClick;
    /**
     * Index of the selected row, set by the constructor and rewritten on each tap; a value outside
     * 0 to size minus 1 leaves no row selected.
     */
    private int pos;

    public TopicPlateLeftAdapter(List<LocalCommunityInfo> lable, int pos, Context context) {
        datas = lable;
        this.pos = pos;
        this.context = context;

    }

    public List<LocalCommunityInfo> getList() {
        return datas;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public int getItemCount() {
        return datas.size();
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so rows redraw only when the
     * caller or a later tap triggers a refresh.
     */
    public void addAll(List<LocalCommunityInfo> list) {
        datas = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_topic_plate_left, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TopicPlateLeftItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // An exception while binding, such as a root view that is not a TopicPlateLeftItem or an
        // index past the end of the list, is printed, and that row keeps whatever it showed
        // before.
        try {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.item.onReceiveData(datas.get(position), context);
            // Both branches are needed because rows are recycled: a view that was selected for an
            // earlier position must be cleared explicitly.
            if (position == pos) {
                viewHolder.item.setSelect(true);
            } else {
                viewHolder.item.setSelect(false);
            }
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with pos 0 and a tap on row 3, pos becomes 3, and the full
                    // refresh rebinds row 0 as unselected and row 3 as selected; only then does
                    // the callback receive 3.
                    pos = position;
                    notifyDataSetChanged();
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
