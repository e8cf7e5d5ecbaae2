/*
 * Shows a list of integer amounts as MoneyItem cells and tracks one selected index, pos. A tap
 * selects a cell only when the balance, money, is at least that cell's amount. The adapter then
 * redraws every cell and reports the index through PosInterFace; otherwise it shows a toast saying
 * the withdrawal amount cannot exceed the account balance.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.MoneyItem;
import com.im.zhsy.util.BaseTools;

import java.util.List;

public class MoneyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Integer> datas;
    /**
     * Selected index, passed to every cell at bind time together with that cell's own position.
     */
    private int pos;
    private Context context;
    private PosInterFace posInterFace;
    /**
     * Balance that each tapped amount is checked against; it is set only in the constructor.
     */
    private double money;

    public interface PosInterFace {
        void setPos(int pos);
    }

    public MoneyItemAdapter(List<Integer> datas, int pos, double money, Context context, PosInterFace posInterFace) {
        this.pos = pos;
        this.datas = datas;
        this.money = money;
        this.context = context;
        this.posInterFace = posInterFace;
    }

    /**
     * Replaces the list reference instead of appending to it, then redraws all rows.
     */
    public void addAll(List<Integer> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * A full redraw is used because both the previously selected cell and the newly selected cell
     * must rebind with the new pos.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }


    public class ViewHolderFour extends RecyclerView.ViewHolder {
        MoneyItem item;

        public ViewHolderFour(View itemView) {
            super(itemView);
            item = (MoneyItem) itemView.findViewById(R.id.root);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_item, parent, false);
        ViewHolderFour holder = new ViewHolderFour(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int postion) {
        ViewHolderFour holder3 = (ViewHolderFour) holder;
        // The cell gets both the selected index and its own position, so each cell is rebound with
        // the current selection.
        holder3.item.setPos(pos);
        holder3.item.setPosition(postion);
        holder3.item.onReceiveData(datas.get(postion), context);
        holder3.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Integer amount is widened to double for the comparison. Example: with money
                // 50.0, tapping 100 shows the toast and leaves pos unchanged, while tapping 20
                // selects that cell and notifies the listener.
                if (money >= datas.get(postion)) {
                    setPos(postion);
                    posInterFace.setPos(postion);
                } else {
                    BaseTools.showToast("提现金额不能高于账户余额");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // datas must be non-null here, both after construction and after addAll.
        return datas.size();
    }

}
