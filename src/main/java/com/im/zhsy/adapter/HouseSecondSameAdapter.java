/*
 * Shows HouseInfo listings in a RecyclerView, one HouseSecondSameItem row each, inflated from
 * fragment_house_second_same_item. The holder finds the item view with id root. Each bind hands
 * the listing at that position and the stored context to the item. A tap builds an ActionInfo of
 * type ActionInfo.二手房详情 carrying the listing's id, and passes it to JumpFragmentUtil.instance to
 * open the next screen.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HouseSecondSameItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class HouseSecondSameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by getItemCount and every bind; it must not be null, since getItemCount
     * calls size on it.
     */
    public List<HouseInfo> datas = null;

    private Context context;

    public HouseSecondSameAdapter(List<HouseInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the reference rather than copying, so later changes to the caller's list show up
     * here; notifyDataSetChanged makes RecyclerView rebind every visible row.
     */
    public void addAll(List<HouseInfo> datas) {
        this.datas = datas;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.fragment_house_second_same_item, parent, false);

        ViewHolderActivity holder = new ViewHolderActivity(root);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderActivity myHolder = (ViewHolderActivity) holder;

        myHolder.item.onReceiveData(datas.get(position),context);

        myHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setActiontype(ActionInfo.二手房详情);
                // The id is looked up at tap time from the list, using the position captured when
                // the row was bound.
                actionInfo.setContentid(datas.get(position).getId());
                JumpFragmentUtil.instance.startActivity(context,actionInfo);
            }
        });
    }

    public class ViewHolderActivity extends RecyclerView.ViewHolder {

        HouseSecondSameItem item;
        public ViewHolderActivity(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }


}
