/*
 * Shows a poll's options as VoteItem rows. Each row first receives the poll-wide totalcount and
 * voted values and then its own VoteInfo. A tap reports the row index to the OnItemClickListener
 * given to the constructor. Both totals are fixed at construction, and addAll replaces only the
 * option list.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.VoteItem;
import com.im.zhsy.model.VoteInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int totalcount;//总票数
    private int voted;//已投
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Held by reference and read by index on each bind, so the list must not shrink without a
     * notify call.
     */
    public List<VoteInfo> datas = null;

    public VoteAdapter(List<VoteInfo> list, int totalcount, int voted,Context context,OnItemClickListener onItemClickListener) {
        datas = list;
        this.context = context;
        this.totalcount = totalcount;
        this.voted = voted;
        this.onItemClickListener = onItemClickListener;
    }

    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the options but keeps the totalcount and voted values from the constructor.
     */
    public void addAll(List<VoteInfo> list) {
        datas = list;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_vote_item, viewGroup, false);
        return new ViewHolderActivity(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        final ViewHolderActivity viewHolderActivity = (ViewHolderActivity) holder;
        // Called before onReceiveData, so the totals are already set when the option's data
        // arrives.
        viewHolderActivity.item.setTotalcount(totalcount, voted);

        viewHolderActivity.item.onReceiveData(datas.get(pos), context);
        viewHolderActivity.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so the constructor must receive a
                // non-null one.
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    public class ViewHolderActivity extends RecyclerView.ViewHolder {
        VoteItem item;

        public ViewHolderActivity(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
