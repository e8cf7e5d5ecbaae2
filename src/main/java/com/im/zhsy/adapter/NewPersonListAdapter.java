/*
 * Feeds a RecyclerView of user entries through a single PersonItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.provider.PersonItemProvider;

import java.util.List;

public class NewPersonListAdapter extends MultipleItemRvAdapter<UserInfo, BaseViewHolder> {
    Context context;
    public NewPersonListAdapter(List<UserInfo> datas,Context context) {
        super(datas);
        this.context = context;
        // context must be assigned first, because finishInitialize() triggers
        // registerItemProvider, which builds the provider from it.
        finishInitialize();
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PersonItemProvider(context));
    }
    @Override
    protected int getViewType(UserInfo t) {
        // There is only one provider, so every row returns type 0.
        return 0;
    }


}
