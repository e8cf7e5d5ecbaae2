/*
 * Lists new-house HouseInfo entries with one row layout drawn by HouseNewItem. Tapping a row
 * builds an ActionInfo of type ActionInfo.新房详情 with the house's hid as its content id and passes
 * it to JumpFragmentUtil. addAll replaces the whole list and rebinds it.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HouseNewItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class HouseNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HouseInfo> datas = null;
    private Context context;


    public HouseNewAdapter(List<HouseInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // datas is read directly here and on every bind, so it must not be null.
        return datas.size();
    }

    public void addAll(List<HouseInfo> list) {
        this.datas = list;
        this.notifyDataSetChanged();

    }

    /**
     * viewType is ignored: every row inflates the same layout and holder, which onBindViewHolder
     * then casts without checking.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_house_new_item, parent, false);
        ViewHolderActivity viewHolder = new ViewHolderActivity(view);
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolderActivity viewHolderActivity = (ViewHolderActivity) holder;
        viewHolderActivity.item.onReceiveData(datas.get(position), context);
        viewHolderActivity.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActionInfo actionInfo = new ActionInfo();

                // The content id is the entry's hid, read at click time; HouseSecondAdapter uses
                // getId for the same purpose.
                actionInfo.setContentid(datas.get(position).getHid());
                actionInfo.setActiontype(ActionInfo.新房详情);

                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            }
        });
    }


    public class ViewHolderActivity extends RecyclerView.ViewHolder {
        HouseNewItem item;

        public ViewHolderActivity(View itemView) {
            super(itemView);
            item = (HouseNewItem) itemView.findViewById(R.id.root);

        }
    }
}
