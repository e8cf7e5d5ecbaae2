/*
 * Lists Integer amounts through one ActivityMoneySelectProvider, which receives the current money
 * value along with the context. Every item reports view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.provider.ActivityMoneySelectProvider;

import java.util.List;

public class ActivityMoneySelectListAdapter extends MultipleItemRvAdapter<Integer,BaseViewHolder> {
    Context context;
    Integer money;
    public ActivityMoneySelectListAdapter(List<Integer> data,Integer money, Context context) {
        super(data);
        this.money=money;
        this.context=context;
        // Must run after money and context are set, since the provider is built from both.
        finishInitialize();
    }
    public void setMoney(Integer money){
        // money may be null here; it is passed to the provider unchanged.
        this.money=money;
        // Re-registers the provider with the new value, then redraws every row.
        finishInitialize();
        notifyDataSetChanged();

    }
    @Override
    protected int getViewType(Integer data) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ActivityMoneySelectProvider(context,money));
    }
}
