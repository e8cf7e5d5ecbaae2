/*
 * Draws one MainChainnelInfo as a title tab in circle_bar_item and highlights the tab whose
 * position matches the index stored in the item.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.MainChainnelInfo;

public class CircleBarItemProvider extends BaseItemProvider<MainChainnelInfo, BaseViewHolder> {
    Context context;

    public CircleBarItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, MainChainnelInfo data, int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        // The selected index is read from each item, so every item must carry the same current
        // selection. For example, if getPosition() returns 2, only the row at position 2 gets
        // tv_6fabfc and every other row gets tv0.
        if (position == data.getPosition()) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.tv_6fabfc));
        } else {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.tv0));
        }

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.circle_bar_item;
    }
}
