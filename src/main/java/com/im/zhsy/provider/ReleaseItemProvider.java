/*
 * Binds a channel's title to one release_item row; the row shows nothing else of the channel.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.MainChainnelInfo;

/**
 * One channel row of the release list: its title.
 */
public class ReleaseItemProvider extends BaseItemProvider<MainChainnelInfo, BaseViewHolder> {

    Context context;

    public ReleaseItemProvider(Context context) {
        this.context = context;
    }

    /**
     * View type 0 is the value the multi-type adapter uses to send items to this provider.
     */
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.release_item;
    }

    @Override
    public void convert(BaseViewHolder helper, MainChainnelInfo data, int position) {
        helper.setText(R.id.tv_title, data.getTitle());
    }
}
