/*
 * Registers the fragment_circle_add_item_item layout for LocalCommunityInfo rows under view type
 * 0. convert binds no data, so the row shows the layout exactly as inflated.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.LocalCommunityInfo;

public class CircleAddItemProvider extends BaseItemProvider<LocalCommunityInfo, BaseViewHolder> {
    Context context;

    public CircleAddItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, LocalCommunityInfo data, int position) {


    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_add_item_item;
    }
}
