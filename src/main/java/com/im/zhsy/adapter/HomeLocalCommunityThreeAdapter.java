/*
 * Shows RecommentInfo entries in a RecyclerView through the multi-type adapter base, with a single
 * view type, so each row is drawn by one HomeLocalCommunityThreeProvider created from the stored
 * context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.provider.HomeLocalCommunityThreeProvider;

import java.util.List;

public class HomeLocalCommunityThreeAdapter extends MultipleItemRvAdapter<RecommentInfo, BaseViewHolder> {
    Context context;


    public HomeLocalCommunityThreeAdapter(List<RecommentInfo> data,Context context) {
        super(data);
        this.context=context;
        // Called only after context is assigned, since registerItemProvider builds its provider
        // from that field.
        finishInitialize();
    }

    @Override
    protected int getViewType(RecommentInfo data) {
        // A constant 0 means no per-item choice, so all rows share the one registered provider.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeLocalCommunityThreeProvider(context));
    }


}
