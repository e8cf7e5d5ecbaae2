/*
 * Shows HouseInfo listings where every row in one list shares a layout. The layout is fixed by the
 * type given to the constructor, not by item contents. Three providers are registered: new,
 * second-hand and rental.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.provider.HouseNewItemProvider;
import com.im.zhsy.provider.HouseRentItemProvider;
import com.im.zhsy.provider.HouseSecondItemProvider;

import java.util.List;

public class NewHouseListAdapter extends MultipleItemRvAdapter<HouseInfo, BaseViewHolder> {

    /**
     * The constructor's type is expected to be one of these values so that rows match a registered
     * provider.
     */
    public static final int NEW = 1;
    public static final int SECOND = 2;
    public static final int RENT = 3;

    int type;

    Context context;

    @Override
    protected int getViewType(HouseInfo item) {
        // Returns the same value for every item; for example, a list created with type 2 draws
        // every row as SECOND.
        return type;
    }

    public NewHouseListAdapter(List<HouseInfo> data, Context context, int type) {
        super(data);
        this.context = context;
        this.type = type;
        // type is assigned before finishInitialize so that getViewType and the context-based
        // registration both see their values.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HouseNewItemProvider(context));
        mProviderDelegate.registerProvider(new HouseSecondItemProvider(context));
        mProviderDelegate.registerProvider(new HouseRentItemProvider(context));

    }

}
