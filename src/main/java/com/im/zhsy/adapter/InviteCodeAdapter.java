/*
 * Shows one row of invite-code figures per InviteCodeInfo, filling three TextViews from
 * fragment_invite_code_item. The holder looks up tv_data, tv_num and tv_realnum once. Each bind
 * writes the entry's months and num strings into them. addAll swaps the list and redraws every
 * row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;

import java.util.List;

public class InviteCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by getItemCount and each bind; it must not be null, since getItemCount
     * calls size on it.
     */
    public List<InviteCodeInfo> datas = null;

    private Context context;


    public InviteCodeAdapter(List<InviteCodeInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Stores the caller's list reference, then notifyDataSetChanged rebinds all visible rows with
     * it.
     */
    public void addAll(List<InviteCodeInfo> datas) {
        this.datas = datas;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.fragment_invite_code_item, parent, false);

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Any exception during binding, for example an index past the list or a failed cast, is
        // printed and the row keeps its previous text.
        try {
            ViewHolder myHolder = (ViewHolder) holder;

            // Months goes into tv_data; num fills tv_num and tv_realnum.
            myHolder.tv_data.setText(datas.get(position).getMonths());
            myHolder.tv_num.setText(datas.get(position).getNum());
            myHolder.tv_realnum.setText(datas.get(position).getNum());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the three TextViews so binding does no view lookups; each id must exist in the row
     * layout, or its field stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_data;
        TextView tv_num;
        TextView tv_realnum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_data = itemView.findViewById(R.id.tv_data);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_realnum = itemView.findViewById(R.id.tv_realnum);
        }
    }

}
