/*
 * Lists the VoteInfo options of a vote through NewsVoteItemProvider. The provider gets the
 * caller's Context along with totalcount and voted, which are fixed for the life of the adapter.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.VoteInfo;
import com.im.zhsy.provider.NewsVoteItemProvider;

import java.util.List;

public class NewsVoteAdapter extends MultipleItemRvAdapter<VoteInfo, BaseViewHolder> {
    public      List<VoteInfo> data = null;
    private Context context;
    /**
     * Passed by value to the provider at registration, together with voted, so later changes to
     * these fields do not reach the provider.
     */
    private int     totalcount;
    private int     voted;

    public NewsVoteAdapter(List<VoteInfo> data, int totalcount, int voted, Context c) {
        super(data);
        context = c;
        context = c;
        this.totalcount = totalcount;
        this.voted = voted;

        // Must come after totalcount and voted are assigned, because the provider is built from
        // them during this call.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NewsVoteItemProvider(context, totalcount, voted));
    }

    @Override
    protected int getViewType(VoteInfo recommentInfo) {
        // Every option uses view type 0.
        return 0;
    }
}
