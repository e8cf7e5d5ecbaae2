/*
 * Feeds a FormTagInfo list to a multi-type adapter that has a single row type, passing the context
 * on to the one provider it registers.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.FormTagInfo;
import com.im.zhsy.provider.FormItemProvider;

import java.util.List;

/**
 * Ranked list of FormTagInfo rows, all drawn by FormItemProvider.
 */
public class FormAdapter extends MultipleItemRvAdapter<FormTagInfo, BaseViewHolder> {

    Context context;

    public FormAdapter(List<FormTagInfo> data, Context context) {
        super(data);
        this.context = context;
        // Keep this after the context assignment: this library call registers the providers, and
        // FormItemProvider is built from context.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FormItemProvider(context));
    }

    @Override
    protected int getViewType(FormTagInfo item) {
        // Every row gets the same type, 0, whatever its contents.
        return 0;
    }
}
