package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.item.VoteItem;
import com.im.zhsy.model.VoteInfo;

/**
 * One option of the vote in a news detail. Before the user has voted, the option picked last
 * (each VoteInfo carries the picked index in pos) is outlined.
 */
public class NewsVoteItemProvider extends BaseItemProvider<VoteInfo, BaseViewHolder> {

    Context context;
    private int totalcount;
    private int voted;

    public NewsVoteItemProvider(Context context, int totalcount, int voted) {
        this.context = context;
        this.totalcount = totalcount;
        this.voted = voted;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_vote_item;
    }

    @Override
    public void convert(BaseViewHolder helper, VoteInfo data, int position) {
        VoteItem item = helper.getView(R.id.root);
        // The totals go to the item before its row data.
        item.setTotalcount(totalcount, voted);
        item.onReceiveData(data, context);
        item.setBackgroundResource(voted == 0 && data.getPos() == position ? R.drawable.button_red_empty_radio_4 : 0);
    }
}
