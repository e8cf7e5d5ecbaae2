/*
 * Lists a user's circle activity with two row kinds. An item whose module is "dynamicview" uses
 * the look provider, and any other module uses the reply provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.provider.CircleUserLookItemProvider;
import com.im.zhsy.provider.CircleUserReplyItemProvider;

import java.util.List;

public class NewCircleUserLookListAdapter extends MultipleItemRvAdapter<CircleUserLookInfo, BaseViewHolder> {
    /**
     * View type ids used by the two registered providers.
     */
    public static int LOOK = 1;

    public static int REPLY = 2;

    Context context;

    @Override
    protected int getViewType(CircleUserLookInfo info) {
        // getModule must not be null, since equals is called on it.
        if (info.getModule().equals("dynamicview"))  //动态
            return LOOK;
        return REPLY;
    }

    public NewCircleUserLookListAdapter(List<CircleUserLookInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called after context is set, so both providers receive it.
        finishInitialize();
    }


    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new CircleUserLookItemProvider(context));
        mProviderDelegate.registerProvider(new CircleUserReplyItemProvider(context));
    }


}
