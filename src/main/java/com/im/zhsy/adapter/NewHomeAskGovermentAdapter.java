/*
 * Shows CommunityInfo entries in two layouts, chosen for each item by whether it has a reply.
 * getViewType returns REPLY or TEXT, and two providers draw those rows. Both providers get the
 * same context, showDisplay flag and keyword that the constructor stores.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.provider.AskGovermentItemProvider;
import com.im.zhsy.provider.AskGovermentReplyItemProvider;

import java.util.List;

public class NewHomeAskGovermentAdapter extends MultipleItemRvAdapter<CommunityInfo, BaseViewHolder> {
    /**
     * These values must match the view types that the two registered providers report, or rows
     * find no provider.
     */
    public static final int TEXT = 1;
    public static final int REPLY = 2;

    Context context;
    String keyword;
    boolean showDisplay;


    @Override
    protected int getViewType(CommunityInfo item) {


        // Any non-null reply object selects REPLY (2), and only a null reply gives TEXT (1).
        if (item.getReply() != null) {
            return REPLY;
        } else {
            return TEXT;
        }
    }

    public NewHomeAskGovermentAdapter(List<CommunityInfo> data, Context context, boolean showDisplay, String keyword) {
        super(data);
        this.context = context;
        this.showDisplay = showDisplay;
        this.keyword = keyword;
        // showDisplay and keyword are handed to the providers during registration, so they must be
        // set before finishInitialize runs.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AskGovermentItemProvider(context, showDisplay, keyword));
        mProviderDelegate.registerProvider(new AskGovermentReplyItemProvider(context, showDisplay, keyword));
    }

}
