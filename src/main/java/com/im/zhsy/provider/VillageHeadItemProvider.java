/*
 * Binds a VillageInfo into the local community item layout. The village name is written into the
 * title view, and that is the only value set during binding.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.VillageInfo;
import com.im.zhsy.view.ContentTextView;

public class VillageHeadItemProvider extends BaseItemProvider<VillageInfo, BaseViewHolder> {
    Context context;

    public VillageHeadItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_local_community_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, VillageInfo data, int position) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_logo);
        ContentTextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(data.getName());
    }
}
