/*
 * Shows VillageInfo entries in a RecyclerView through the multi-type adapter base, with a single
 * view type, so each row is drawn by one VillageHeadItemProvider made from the stored context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.VillageInfo;
import com.im.zhsy.provider.VillageHeadItemProvider;

import java.util.List;

public class VillageHeadAdapter extends MultipleItemRvAdapter<VillageInfo, BaseViewHolder> {
    Context context;


    public VillageHeadAdapter(List<VillageInfo> data,Context context) {
        super(data);
        this.context=context;
        // Runs after context is stored, since the provider registered during initialization is
        // built from it.
        finishInitialize();
    }

    @Override
    protected int getViewType(VillageInfo data) {
        // A constant 0 sends every item to the single registered provider.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new VillageHeadItemProvider(context));
    }


}
