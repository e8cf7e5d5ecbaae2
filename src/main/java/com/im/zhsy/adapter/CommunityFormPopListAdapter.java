/*
 * Lists FormTagInfo entries through MultipleItemRvAdapter, with every row drawn by a single
 * CommunityFormPopItemProvider built with the Context and the fid string passed to the
 * constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.FormTagInfo;
import com.im.zhsy.provider.CommunityFormPopItemProvider;

import java.util.List;

public class CommunityFormPopListAdapter extends MultipleItemRvAdapter<FormTagInfo, BaseViewHolder> {
    Context context;
    private String text;

    public CommunityFormPopListAdapter(List<FormTagInfo> data, String fid, Context context) {
        super(data);
        this.context = context;
        // The fid argument is kept as text and handed on to the provider.
        this.text = fid;
        // Must follow both assignments, since the provider registered here takes context and text.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CommunityFormPopItemProvider(context, text));

    }

    @Override
    protected int getViewType(FormTagInfo comInfo) {
        // Type 0 for all entries keeps a single view type.
        return 0;
    }
}
