/*
 * Shows FormTagInfo entries in one layout. Every item reports view type 0, and a single
 * FormUnitItemProvider, built with the stored context, draws every row.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.FormTagInfo;
import com.im.zhsy.provider.FormUnitItemProvider;

import java.util.List;

public class NewFormUnitListAdapter extends MultipleItemRvAdapter<FormTagInfo, BaseViewHolder> {


    Context context;


    public NewFormUnitListAdapter(List<FormTagInfo> data, Context context) {
        super(data);
        this.context = context;
        // finishInitialize runs provider registration, which reads context, so context must be
        // assigned before this call.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FormUnitItemProvider(context));
    }

    @Override
    protected int getViewType(FormTagInfo item) {
        return 0;
    }

}
