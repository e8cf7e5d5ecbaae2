/*
 * Shows ReplyInfo entries in one layout. Every item maps to view type 0, and one
 * HomeNewReplytemProvider draws the rows. It is given the context and the single ActionInfo that
 * the constructor stores.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.provider.HomeNewReplytemProvider;

import java.util.List;

public class NewHomeNewsReplyAdapter extends MultipleItemRvAdapter<ReplyInfo, BaseViewHolder> {


    /**
     * Shared by every row: the same ActionInfo instance goes to the provider.
     */
    ActionInfo actionInfo;

    Context context;


    public NewHomeNewsReplyAdapter(List<ReplyInfo> data, ActionInfo actionInfo, Context context) {
        super(data);
        this.actionInfo = actionInfo;
        this.context = context;
        // actionInfo and context must be assigned before finishInitialize, because registration
        // passes both to the provider.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeNewReplytemProvider(context, actionInfo));
    }

    @Override
    protected int getViewType(ReplyInfo item) {
        return 0;
    }

}
