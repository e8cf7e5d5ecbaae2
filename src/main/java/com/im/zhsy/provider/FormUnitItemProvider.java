/*
 * Binds a form tag into a single-text unit row and sets only its name in tv_title. It adds no
 * click handling or styling. The same FormTagInfo type also feeds FormItemProvider and
 * CommunityFormPopItemProvider.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.FormTagInfo;

public class FormUnitItemProvider extends BaseItemProvider<FormTagInfo, BaseViewHolder> {

    Context context;
    public FormUnitItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, FormTagInfo data, int position) {
        holder.setText(R.id.tv_title,data.getName());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_form_unit_item_item;
    }
}
