/*
 * Lists communities by title. The one whose title equals the text given at construction is painted
 * red, and all others use tv_4d4d4d.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.LocalCommunityInfo;

public class CircleAddCommunityItemProvider extends BaseItemProvider<LocalCommunityInfo, BaseViewHolder> {
    Context context;
    String text;

    public CircleAddCommunityItemProvider(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_add_community_item_item;
    }


    @Override
    public void convert(BaseViewHolder helper, LocalCommunityInfo data, int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        // text must be non-null. The match is exact and case-sensitive, so only a title identical
        // to text turns red.
        if (text.equals(data.getTitle())) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.red));
        } else {
            // Resetting the colour here stops a recycled row from staying red.
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.tv_4d4d4d));
        }
    }
}
