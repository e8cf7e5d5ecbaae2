/*
 * Lists MainChainnelInfo entries through ReleaseItemProvider, built from the caller's Context, as
 * the only row type of this multi-type adapter.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.provider.ReleaseItemProvider;

import java.util.List;

public class ReleaseListAdapter extends MultipleItemRvAdapter<MainChainnelInfo, BaseViewHolder> {
    Context context;

    public ReleaseListAdapter(List<MainChainnelInfo> data, Context c) {
        super(data);
        context=c;
        // Comes after context is set, since registerItemProvider runs inside this call and reads
        // context.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ReleaseItemProvider(context));
    }

    @Override
    protected int getViewType(MainChainnelInfo recommentInfo) {
        // View type 0 for every entry.
        return 0;
    }
}
