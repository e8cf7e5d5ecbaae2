/*
 * Binds a ranked recommendation row in home search: the title plus its 1-based rank, whose colour
 * marks the top three.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;

public class HomeSearchRecommentItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;


    public HomeSearchRecommentItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        // Position 0 is shown as "1.", so the label is always one more than the adapter position.
        helper.setText(R.id.tv_position, (position + 1) + ".");
        // Positions 0, 1 and 2 (shown as 1., 2. and 3.) each get their own colour, and every later
        // position shares one default colour. The colours are read through the inherited mContext,
        // not the context field.
        if (position == 0) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.red));
        } else if (position == 1) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.actionsheet_red));
        } else if (position == 2) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.life_fragment_color1));
        } else {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.tv_6b6b6b));
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.home_search_item;
    }
}
