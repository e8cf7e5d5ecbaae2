/*
 * Lists HouseInfo entries for second-hand or rental housing with one row layout drawn by
 * HouseSecondItem. The type given to the constructor is passed to each item view before its data.
 * On click, the same type decides whether JumpFragmentUtil opens ActionInfo.二手房详情 or
 * ActionInfo.租房详情, with the entry's id as content id. addAll replaces the list and rebinds every
 * row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HouseSecondItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class HouseSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HouseInfo> datas = null;
    private Context context;
    /**
     * Fixed for the adapter's lifetime: 2 selects the 二手房详情 action and any other value selects the
     * 租房详情 action.
     */
    private int type;

    public HouseSecondAdapter(List<HouseInfo> datas,int type, Context context) {
        this.datas = datas;
        this.type=type;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Swaps in the new list object and rebinds; it does not append.
     */
    public void addAll(List<HouseInfo> list) {
        this.datas = list;
        this.notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_house_second_item, parent, false);
        ViewHolderActivity viewHolder = new ViewHolderActivity(view);
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolderActivity viewHolderActivity = (ViewHolderActivity) holder;
        viewHolderActivity.item.setType(type);
        viewHolderActivity.item.onReceiveData(datas.get(position), context);
        viewHolderActivity.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // For example, type 2 opens 二手房详情 for the entry's id, while type 1 or 0 both fall
                // into the else branch and open 租房详情.
                if (type==2){
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.二手房详情);

                    actionInfo.setContentid(datas.get(position).getId());

                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }else{
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.租房详情);
                    actionInfo.setContentid(datas.get(position).getId());
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }

            }
        });
    }


    public class ViewHolderActivity extends RecyclerView.ViewHolder {
        HouseSecondItem item;

        public ViewHolderActivity(View itemView) {
            super(itemView);
            item = (HouseSecondItem) itemView.findViewById(R.id.root);

        }
    }
}
