/*
 * Lists HouseInfo cards, each a SecondHouseCardItemItem inflated from
 * fragment_secondhousecard_item. Tapping a card builds an ActionInfo with the ActionInfo.二手房详情
 * action type and that house's id, then passes it with the adapter's context to
 * JumpFragmentUtil.instance.startActivity. addAll swaps the list and redraws every card.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.SecondHouseCardItemItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class SecondHouseCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card source; getItemCount reads its size, so it must not be null while the list is shown.
     */
    public List<HouseInfo> datas = null;
    private Context context;

    public SecondHouseCardAdapter(List<HouseInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list reference rather than appending to it.
     */
    public void addAll(List<HouseInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_secondhousecard_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.item.onReceiveData(datas.get(position), context);
            itemHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionInfo info=new ActionInfo();
                    info.setActiontype(ActionInfo.二手房详情);
                    // The id is read from datas when the tap happens, not at bind time, so after
                    // addAll it comes from the new list at that position.
                    info.setContentid(datas.get(position).getId());
                    JumpFragmentUtil.instance.startActivity(context,info);
                }
            });
        } catch (Exception e) {
            // A binding failure is printed and swallowed, leaving the card as its view last showed
            // it.
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SecondHouseCardItemItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
