/*
 * Lists PostJobBaseInfo entries as single-select rows, each a PostJobBaseItem inflated from
 * post_post_base. pos holds the selected index: binding highlights the row whose position equals
 * pos, and a click moves pos to that row, redraws all rows and then tells the optional OnItemClick
 * listener.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.PostJobBaseItem;
import com.im.zhsy.model.PostJobBaseInfo;

import java.util.List;

public class PostJobBaseLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PostJobBaseInfo> datas = null;
    private Context context;
    private OnItemClick onItemClick;
    /**
     * Index of the highlighted row; a value outside 0 to size-1, such as -1, leaves no row
     * highlighted.
     */
    private int pos;

    public PostJobBaseLeftAdapter(List<PostJobBaseInfo> datas, int pos,
                                  Context context) {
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
     * This only swaps the reference, so the caller must call notifyDataSetChanged for the rows to
     * change.
     */
    public void addAll(List<PostJobBaseInfo> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_post_base, parent,
                false);
        return new PostJobBaseLeftAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            PostJobBaseLeftAdapter.ViewHolder itemHolder = (PostJobBaseLeftAdapter.ViewHolder) holder;
            itemHolder.item.onReceiveData(datas.get(position), context);
            // Both branches set the state, so a recycled view never keeps a highlight left over
            // from another row.
            if (position==pos){
                itemHolder.item.setSelect(true);
            }else {
                itemHolder.item.setSelect(false);
            }
            itemHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with pos 2, a click on row 4 sets pos to 4, the full redraw clears
                    // row 2 and highlights row 4, then the listener gets 4.
                    pos=position;
                    notifyDataSetChanged();
                    // The listener is optional; with none set, the click still moves the
                    // highlight.
                    if (onItemClick!=null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PostJobBaseItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Receives the clicked index after the highlight has already moved to it.
     */
    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
