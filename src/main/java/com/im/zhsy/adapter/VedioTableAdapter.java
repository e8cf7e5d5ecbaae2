/*
 * Draws a row of channel tabs as RadioButtons, one per VedioChainnelInfo, where checkPositon marks
 * the single tab that is checked and bold. A tap moves checkPositon and redraws all tabs. Each
 * time the checked tab is bound, the updatePos callback receives its index, so the owner learns of
 * the selection through binding, not from the click. A channel whose type ends in city shows a
 * locality name read from SharedPreferences instead of its own name.
 */
package com.im.zhsy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.model.VedioChainnelInfo;
import com.im.zhsy.util.StringUtils;

import java.util.List;

public class VedioTableAdapter extends RecyclerView.Adapter<VedioTableAdapter.ViewHolder> {


    public List<VedioChainnelInfo> datas = null;
    /**
     * Starts at 0, so the first tab is checked until a tap or updateCheckPosition moves it.
     */
    private int checkPositon = 0;
    private String name;
    public updatePos updatePos;

    public VedioTableAdapter(List<VedioChainnelInfo> showList,updatePos updatePos) {
        datas = showList;
        this.updatePos =updatePos;
        updateName();
    }

    public void updateName() {
        // Reads the saved locality, using the default given here when none is stored; call this
        // again after that preference changes so the city tab shows the new value on its next
        // bind.
        name = (String) SharedPreferencesUtils.getParam("msubLocality", "茅箭区");
    }

    public void updateCheckPosition(int checkPositon) {
        // When the position is unchanged, this skips the full redraw, and with it the callback
        // that binding would send.
        if (this.checkPositon != checkPositon) {
            this.checkPositon = checkPositon;
            notifyDataSetChanged();
        }
    }

    public void addData(VedioChainnelInfo chainnelInfo) {
        // Adds to the caller's list in place, so that list must be modifiable; a fixed-size list
        // throws UnsupportedOperationException.
        datas.add(chainnelInfo);
        notifyDataSetChanged();
    }


    public void deleteData(int posData) {
        // Does not adjust checkPositon, so after a removal the checked index points at whichever
        // channel moved into that slot.
        datas.remove(posData);
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_text;

        public ViewHolder(View itemView) {
            super(itemView);
            rb_text = itemView.findViewById(R.id.rb_text);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_text, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (position == checkPositon) {
            holder.rb_text.setChecked(true);
            // Fake bold is set on the button's paint here and cleared in the other branch, because
            // a recycled button keeps its old paint flags.
            holder.rb_text.getPaint().setFakeBoldText(true);
            // Runs every time the checked row binds, including rebinds caused by scrolling, so
            // update can receive the same index many times.
            updatePos.update(checkPositon);
        } else {
            holder.rb_text.setChecked(false);
            holder.rb_text.getPaint().setFakeBoldText(false);
        }

        // Each channel needs a non-null type here, or this call throws a NullPointerException.
        if(datas.get(position).getType().endsWith("city")){
            if(!StringUtils.isEmpty(name)){
                holder.rb_text.setText(name);
            }else{
                // Fixed label used when the stored locality is empty.
                holder.rb_text.setText("茅箭");
            }
        }else{
            holder.rb_text.setText(datas.get(position).getName());
        }

        holder.rb_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index used is the one captured at this bind; every change here rebinds all
                // rows, so each captured index matches the row's current data.
                checkPositon = position;
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface updatePos {
        void update(int position);
    }
}
