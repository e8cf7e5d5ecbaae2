/*
 * Shows local community entries in a RecyclerView, one LocalCommunityItem row per entry, which
 * fills itself from the entry and the context. Each bind first gives the item the showfollow flag
 * fixed at construction, so all rows of one adapter get the same value. It then sets a click that
 * opens ActionInfo.圈子详情 through JumpFragmentUtil with the entry's id and type.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.LocalCommunityItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

/**
 * 本地圈子的fragment适配器
 */
public class LocalCommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; it must be non-null, since getItemCount calls size() on it with no check.
     */
    public List<LocalCommunityInfo> datas = null;
    private boolean showfollow;
    private Context context;

    public LocalCommunityAdapter(List<LocalCommunityInfo> datas, boolean showfollow,Context context) {
        this.datas = datas;
        this.showfollow = showfollow;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the held list rather than appending to it, then redraws every row.
     */
    public void addAll(List<LocalCommunityInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_local_community_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception during the bind is printed rather than thrown, so the row keeps whatever
        // the steps before the failure set.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Set before onReceiveData, so the flag is already in place while the item fills
            // itself.
            viewHolder.item.setShowfollow(showfollow);
            viewHolder.item.onReceiveData(datas.get(position),context);
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump carries the entry's id as content id and the entry's own type
                    // string, both read when the tap happens at the position captured during bind.
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.圈子详情);
                    actionInfo.setContentid(datas.get(position).getId());
                    actionInfo.setType(datas.get(position).getType());
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LocalCommunityItem item;

        public ViewHolder(View view) {
            super(view);
            item = (LocalCommunityItem) view.findViewById(R.id.root);

        }
    }


}
