/*
 * Feeds a RecyclerView of local community entries through one row provider and tells that provider
 * whether to show the follow control.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.provider.LocalCommunityItemProvider;

import java.util.List;

public class NewLocalCommunityListAdapter extends MultipleItemRvAdapter<LocalCommunityInfo, BaseViewHolder> {
    Context context;
    boolean showfollow;
    public NewLocalCommunityListAdapter(List<LocalCommunityInfo> datas, Context context, boolean showfollow) {
        super(datas);
        this.showfollow = showfollow;
        this.context = context;
        // Both fields must be set before finishInitialize(), because that call registers the
        // provider, which receives context and showfollow.
        finishInitialize();
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LocalCommunityItemProvider(context,showfollow));
    }
    @Override
    protected int getViewType(LocalCommunityInfo t) {
        // The type is always 0, so every entry goes to the single registered provider.
        return 0;
    }


}
