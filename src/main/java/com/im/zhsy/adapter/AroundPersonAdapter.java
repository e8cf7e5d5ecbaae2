/*
 * Shows UserInfo entries in a RecyclerView, each bound into an AroundPersonItem view. Tapping a
 * row builds an ActionInfo for that user and opens it through JumpFragmentUtil.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.AroundPersonItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class AroundPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<UserInfo> datas = null;
    private Context context;
    private boolean showUser=false;
    public AroundPersonAdapter(List<UserInfo> datas, Context context) {
        this.datas = datas;
        this.context=context;
    }


    @Override
    public int getItemCount() {

        // datas must be non-null by the time the list is laid out.
        return datas.size();
    }

    /**
     * Replaces the whole list reference instead of appending to it, then redraws every row.
     */
    public void addAll(List<UserInfo> list){
        datas=list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_around_person_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is printed, and the row keeps whatever it showed before.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.item.onReceiveData(datas.get(position),context);
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds an ActionInfo of action type 个人详情 with the tapped user's uid as
                    // contentid and type "0". datas is read at click time, so a list swapped by
                    // addAll is honoured.
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setContentid(datas.get(position).getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                }
            });

        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AroundPersonItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view with id root in the inflated layout must be an AroundPersonItem, or this
            // cast throws.
            item = (AroundPersonItem) itemView.findViewById(R.id.root);
        }
    }
}
