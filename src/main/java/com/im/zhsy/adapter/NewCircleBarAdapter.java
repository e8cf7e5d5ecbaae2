/*
 * Lists MainChainnelInfo entries through CircleBarItemProvider, registered once with the caller's
 * Context; every entry uses the same row type.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.provider.CircleBarItemProvider;

import java.util.List;

public class NewCircleBarAdapter extends MultipleItemRvAdapter<MainChainnelInfo, BaseViewHolder> {
    Context context;

    public NewCircleBarAdapter(List<MainChainnelInfo> data, Context c) {
        super(data);
        context=c;
        // Placed after context is stored because provider registration, which reads context,
        // happens inside this call.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleBarItemProvider(context));
    }

    @Override
    protected int getViewType(MainChainnelInfo recommentInfo) {
        // View type 0 for every entry.
        return 0;
    }
}
