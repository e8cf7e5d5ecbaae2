/*
 * Binds a numbered CircleInfo row with its title and content; the number comes from the adapter
 * position, not from the data.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.CircleInfo;

public class RedEnvelopesDynamicItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {

    Context context;
    public RedEnvelopesDynamicItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, CircleInfo data, int position) {
        // Position is zero-based, so the first row shows 1. Concatenating with an empty string
        // turns the int into text for setText.
        holder.setText(R.id.tv_num,(position + 1) + "");
        holder.setText(R.id.tv_title,data.getTitle());
        holder.setText(R.id.tv_des,data.getContent());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.redenvelopes_dynamic_item;
    }
}
