/*
 * Lists LocalCommunityInfo entries through the MultipleItemRvAdapter base, mapping every entry to
 * view type 0 and drawing it with the one LocalCircleSelectItemProvider built from the stored
 * context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.provider.LocalCircleSelectItemProvider;

import java.util.List;

public class LocalCircleSelectListAdapter extends MultipleItemRvAdapter<LocalCommunityInfo, BaseViewHolder> {

    Context context;
    public LocalCircleSelectListAdapter(List<LocalCommunityInfo> data,Context context) {
        super(data);
        this.context=context;
        // finishInitialize is what runs registerItemProvider, so context has to be set before it
        // or the provider would get null.
        finishInitialize();
    }



    @Override
    protected int getViewType(LocalCommunityInfo info) {
        // Every entry gets the same type, so the single registered provider draws all rows.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LocalCircleSelectItemProvider(context));
    }
}
