/*
 * Binds a numbered task row from ActivityPageInfo and styles its action button by the isper flag.
 * Value 0 gives a red filled 去完成 button with white text. Any other value gives a grey outlined 已完成
 * button.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.ActivityPageInfo;

public class RedEnvelopesItemProvider extends BaseItemProvider<ActivityPageInfo, BaseViewHolder> {

    Context context;
    public RedEnvelopesItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, ActivityPageInfo data, int position) {
        // Zero-based position plus one, so the first row reads 1.
        holder.setText(R.id.tv_num,(position + 1) + "");
        holder.setText(R.id.tv_title, data.getActionname());
        // Both branches set text, background and color, so a recycled holder never keeps the other
        // state's styling.
        if(data.getIsper() == 0){
            holder.setText(R.id.tv_go,"去完成");
            holder.setBackgroundRes(R.id.tv_go,R.drawable.button_ff4854_radio_24);
            holder.setTextColor(R.id.tv_go,context.getResources().getColor(R.color.white));
        }else {
            holder.setText(R.id.tv_go,"已完成");
            holder.setBackgroundRes(R.id.tv_go,R.drawable.button_tv9_empty_radio_48);
            holder.setTextColor(R.id.tv_go,context.getResources().getColor(R.color.tv9));
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.redenvelopes_item;
    }
}
