/*
 * Shows a follow list of FriendInfo entries through one provider, FollowItemProvider. The showUser
 * flag is passed to that provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.FriendInfo;
import com.im.zhsy.provider.FollowItemProvider;

import java.util.List;

public class NewFollowAdapter extends MultipleItemRvAdapter<FriendInfo, BaseViewHolder> {

      Context context;
    boolean showUser;


    public NewFollowAdapter(List<FriendInfo> data, boolean showUser, Context context) {
        super(data);
        this.showUser=showUser;
        this.context = context;
        // Called after showUser and context are set, so the provider is built with both.
        finishInitialize();
    }

    @Override
    protected int getViewType(FriendInfo t) {
        // A single view type covers every entry.
        return 0;
    }

    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new FollowItemProvider(context,showUser));
    }


}
