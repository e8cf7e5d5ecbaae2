/*
 * Feeds TextSizeInfo entries to a multi-type adapter that has one item provider, a
 * TypefaceItemProvider built from the context and the current TextSizeInfo. getViewType returns 0
 * for every entry, so that single provider draws every row.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.TextSizeInfo;
import com.im.zhsy.provider.TypefaceItemProvider;

import java.util.List;

public class TypefaceListAdapter extends MultipleItemRvAdapter<TextSizeInfo, BaseViewHolder> {
    Context context;
    TextSizeInfo textSizeInfo;

    public TypefaceListAdapter(List<TextSizeInfo> data, TextSizeInfo textSizeInfo, Context context) {
        super(data);
        this.context = context;
        this.textSizeInfo = textSizeInfo;
        // Comes after the fields are assigned, because it leads to registerItemProvider, which
        // reads context and textSizeInfo.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        //注册 item
        mProviderDelegate.registerProvider(new TypefaceItemProvider(context, textSizeInfo));
    }

    @Override
    protected int getViewType(TextSizeInfo info) {
        return 0;
    }
}
