/*
 * Lists text-size options and highlights the one whose size equals the TextSizeInfo passed at
 * construction. The match gets a filled red background with white text; every other row gets a red
 * outline with red text.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.TextSizeInfo;

public class TypefaceItemProvider extends BaseItemProvider<TextSizeInfo,BaseViewHolder> {

    /**
     * The current selection, compared against each row's size in convert. Its getSize must be
     * non-null, since equals is called on it.
     */
    TextSizeInfo textSizeInfo;
    Context context;

    public TypefaceItemProvider(Context context, TextSizeInfo textSizeInfo){
        this.textSizeInfo = textSizeInfo;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, TextSizeInfo data, int position) {
        holder.setText(R.id.tv_title,data.getName());
        // Both branches set background and color, so a recycled row drops the highlight when it no
        // longer matches.
        if(textSizeInfo.getSize().equals(data.getSize())){
            holder.setBackgroundRes(R.id.tv_title,R.drawable.button_red_radio_100);
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.white));
        }else {
            holder.setBackgroundRes(R.id.tv_title,R.drawable.button_red_empty_radio_100);
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.dialog_typeface_item_new;
    }
}
