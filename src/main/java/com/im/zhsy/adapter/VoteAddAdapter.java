/*
 * Shows a list of strings as VoteAddItem rows, with no click handling in the adapter. The list is
 * held by reference, so the caller's later edits show up after a notify call. addAll swaps in a
 * new list and redraws every row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.VoteAddItem;

import java.util.List;

public class VoteAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public List<String> datas = null;

    public VoteAddAdapter(List<String> list, Context context) {
        datas = list;
        this.context = context;
    }

    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<String> list) {
        datas = list;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context, while onReceiveData receives the context passed to
        // the constructor; the two can differ.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_vote_add_item, viewGroup, false);
        return new ViewHolderActivity(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        final ViewHolderActivity viewHolderActivity = (ViewHolderActivity) holder;
        // The adapter attaches no listener, so any interaction on a row is left to VoteAddItem or
        // to the caller.
        viewHolderActivity.item.onReceiveData(datas.get(i), context);
    }

    public class ViewHolderActivity extends RecyclerView.ViewHolder {
        VoteAddItem item;

        public ViewHolderActivity(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
