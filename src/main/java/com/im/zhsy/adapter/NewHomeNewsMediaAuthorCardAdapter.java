/*
 * Shows UserInfo entries in one layout. Every item reports view type 0, and one
 * MediaAuthorItemProvider draws the rows. It receives the context and the width given to the
 * constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.provider.MediaAuthorItemProvider;

import java.util.List;

public class NewHomeNewsMediaAuthorCardAdapter extends MultipleItemRvAdapter<UserInfo, BaseViewHolder> {

    Context context;
    /**
     * Passed unchanged to the provider at registration; this class does not read it otherwise.
     */
    int width;

    public NewHomeNewsMediaAuthorCardAdapter(List<UserInfo> data, Context context, int width) {
        super(data);
        this.context = context;
        this.width = width;
        // width and context feed the provider built during finishInitialize, so both are set
        // before it.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new MediaAuthorItemProvider(context, width));
    }

    @Override
    protected int getViewType(UserInfo item) {
        return 0;
    }

}
