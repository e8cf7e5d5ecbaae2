package com.im.zhsy.provider;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;

/**
 * Single-line leader row showing only the title.
 */
public class HomeNewsLeaderItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;

    public HomeNewsLeaderItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        // With an empty title the text is cleared, so a recycled view does not keep the previous row's text.
        if (TextUtils.isEmpty(data.getTitle())) {
            helper.setText(R.id.tv_content, "");
            return;
        }
        helper.setText(R.id.tv_content, data.getTitle());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_leader_item;
    }
}
