/*
 * Binds a LocalCommunityInfo's title into a circle_follow_item row. No other field is shown, and
 * the stored context is not read in convert.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.LocalCommunityInfo;

public class CircleFollowItemProvider extends BaseItemProvider<LocalCommunityInfo, BaseViewHolder> {
    Context context;

    public CircleFollowItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, LocalCommunityInfo data, int position) {
        helper.setText(R.id.tv_title,data.getTitle());

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.circle_follow_item;
    }
}
