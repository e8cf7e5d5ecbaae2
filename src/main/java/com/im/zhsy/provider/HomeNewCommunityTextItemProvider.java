/*
 * Registers the COMMUNITY_TEXT view type with its layout but fills in nothing from the item, so
 * such rows show only what the layout itself contains.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;

//圈子推荐
public class HomeNewCommunityTextItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context mContext;

    public HomeNewCommunityTextItemProvider(Context context) {
        this.mContext = context;
    }


    @Override
    public int viewType() {
        return NewHomeNewsAdapter.COMMUNITY_TEXT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_recommend_community_text_item;
    }

    /**
     * Binds nothing, so a recycled row keeps whatever its views held before.
     */
    @Override
    public void convert(BaseViewHolder helper, final NewsContent item, final int position) {
    }

}
