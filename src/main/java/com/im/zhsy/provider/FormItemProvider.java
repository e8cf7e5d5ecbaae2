/*
 * Binds a ranked form tag row: a 1-based rank number, the name, a thread count and a per value.
 * The rank badge is styled by position.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.FormTagInfo;

public class FormItemProvider extends BaseItemProvider<FormTagInfo, BaseViewHolder> {

    Context context;
    public FormItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, FormTagInfo data, int position) {
        holder.setText(R.id.tv_name,data.getName());
        // position is zero-based, so the first row shows "1". The "" prefix makes the int a
        // String, so the text overload of setText is used and not the resource-id one.
        holder.setText(R.id.tv_pos,""+(position+1));
        // Positions 0, 1 and 2 each get their own badge drawable. Position 3 and later share
        // button_c0bfbf_radio_4, and every branch sets one so recycled rows are restyled.
        if (position==0){
            holder.setBackgroundRes(R.id.tv_pos,R.drawable.button_red_radio_4);
        }else if (position==1){
            holder.setBackgroundRes(R.id.tv_pos,R.drawable.button_ff8647_radio_4);
        }else if (position==2){
            holder.setBackgroundRes(R.id.tv_pos,R.drawable.button_ffc72c_radio_4);
        }else {
            holder.setBackgroundRes(R.id.tv_pos,R.drawable.button_c0bfbf_radio_4);
        }
        // Threads and per are shown as the model returns them.
        holder.setText(R.id.tv_threads,data.getThreads());
        holder.setText(R.id.tv_per,data.getPer());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_form_item_item;
    }
}
