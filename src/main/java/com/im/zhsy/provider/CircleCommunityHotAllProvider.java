/*
 * Item provider for the hot-community list's entry of type CircleCommunityHotAdapter.more. It
 * supplies only a fixed layout, and convert binds nothing, so this row shows no per-item data.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleCommunityHotAdapter;
import com.im.zhsy.model.LocalCommunityInfo;

public class CircleCommunityHotAllProvider extends BaseItemProvider<LocalCommunityInfo, BaseViewHolder> {

    Context context;

    public CircleCommunityHotAllProvider(Context context) {

        this.context = context;
    }

    @Override
    public int viewType() {
        return CircleCommunityHotAdapter.more;
    }

    @Override
    public void convert(BaseViewHolder helper, LocalCommunityInfo data, int position) {

    }

    @Override
    public int layout() {
        return R.layout.fragment_communtiy_hot_all_item_item;
    }
}
