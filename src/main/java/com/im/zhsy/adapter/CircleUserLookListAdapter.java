/*
 * Shows CircleUserLookInfo entries as fragment_circle_user_look_item rows, each drawn by the
 * CircleUserLookItem found at the row's root id. A tap on an entry whose module is dynamicview,
 * dynamicpraise or dynamicreply opens the ActionInfo.个人详情 target for that entry's uid through
 * JumpFragmentUtil. Any other module value leaves the tap without effect. The data list is held by
 * reference and replaced as a whole by addAll.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleUserLookItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class CircleUserLookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<CircleUserLookInfo> datas = null;
    private Context context;

    public CircleUserLookListAdapter(List<CircleUserLookInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Swaps in the given list rather than appending, then redraws all rows. The list must be
     * non-null for getItemCount.
     */
    public void addAll(List<CircleUserLookInfo> lists) {
        datas = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_user_look_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        final ViewHolder viewHolder = (ViewHolder) holder;

        // The item binds the entry itself; the adapter only adds the click handling below.
        viewHolder.item.onReceiveData(datas.get(position), context);

        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three module branches build the same action, so dynamicview, dynamicpraise
                // and dynamicreply lead to the same target, while any other value matches no
                // branch and the click does nothing. getModule must not return null here, because
                // equals is called on its result.
                if (datas.get(position).getModule().equals("dynamicview")) {
                    ActionInfo actionInfo = new ActionInfo();
                    // The content id carries the user's uid, not a content id, since the target is
                    // a person.
                    actionInfo.setContentid(datas.get(position).getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    // Type is always "0" for these person targets.
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }else if (datas.get(position).getModule().equals("dynamicpraise")) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(datas.get(position).getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }else if (datas.get(position).getModule().equals("dynamicreply")) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(datas.get(position).getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleUserLookItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's root view must be a CircleUserLookItem, or this cast throws when the
            // holder is created.
            item = (CircleUserLookItem) itemView.findViewById(R.id.root);
        }
    }
}
