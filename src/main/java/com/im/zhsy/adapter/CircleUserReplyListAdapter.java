/*
 * Shows CircleUserLookInfo entries as fragment_circle_user_reply_item rows drawn by a
 * CircleUserReplyItem at the row's root id. Taps on entries whose module is dynamicpraise or
 * dynamicreply open the ActionInfo.动态详情 target for the entry's contentid through JumpFragmentUtil.
 * Unlike the look list, which navigates by uid, this list navigates by the content the entry
 * refers to.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleUserReplyItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class CircleUserReplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<CircleUserLookInfo> datas = null;
    private Context context;

    public CircleUserReplyListAdapter(List<CircleUserLookInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list rather than extending it and redraws every row; the new list must be
     * non-null.
     */
    public void addAll(List<CircleUserLookInfo> lists) {
        datas = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_user_reply_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.item.onReceiveData(datas.get(position), context);

        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dynamicpraise and dynamicreply navigate; dynamicview or any other module
                // leaves the tap without effect. The module must be non-null, since equals is
                // called on it.
                if (datas.get(position).getModule().equals("dynamicpraise")) {
                    ActionInfo actionInfo = new ActionInfo();
                    // Only the content id and the action type are set; no type value is given,
                    // unlike the person targets.
                    actionInfo.setContentid(datas.get(position).getContentid());
                    actionInfo.setActiontype(ActionInfo.动态详情);
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }else if (datas.get(position).getModule().equals("dynamicreply")) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(datas.get(position).getContentid());
                    actionInfo.setActiontype(ActionInfo.动态详情);
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleUserReplyItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's root view must be a CircleUserReplyItem, or the cast fails when the
            // holder is created.
            item = (CircleUserReplyItem) itemView.findViewById(R.id.root);
        }
    }
}
