/*
 * Renders a regular hot-community entry, the CircleCommunityHotAdapter.normal type, by loading the
 * community logo into a Fresco view and setting its title. It pairs with the provider for the more
 * type in the same adapter.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleCommunityHotAdapter;
import com.im.zhsy.model.LocalCommunityInfo;

public class CircleCommunityHotProvider extends BaseItemProvider<LocalCommunityInfo, BaseViewHolder> {

    Context context;

    public CircleCommunityHotProvider(Context context) {

        this.context = context;
    }

    @Override
    public int viewType() {
        return CircleCommunityHotAdapter.normal;
    }

    @Override
    public void convert(BaseViewHolder helper, LocalCommunityInfo data, int position) {
        SimpleDraweeView iv_logo = (SimpleDraweeView) helper.getView(R.id.iv_logo);
        // The logo string is parsed straight into a Uri with no resize query, unlike the comment
        // avatars.
        iv_logo.setImageURI(Uri.parse(data.getLogo()));
        helper.setText(R.id.tv_title, data.getTitle());
    }

    @Override
    public int layout() {
        return R.layout.fragment_communtiy_hot_item_item;
    }
}
