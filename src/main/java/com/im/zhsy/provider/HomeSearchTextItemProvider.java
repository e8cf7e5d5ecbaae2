/*
 * Binds a text-only search hit under the TEXT view type: keyword-highlighted title, label,
 * formatted time, and read count with a fixed suffix.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeSearchDataNewsAdapter;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeSearchTextItemProvider extends BaseItemProvider<SearchDataInfo, BaseViewHolder> {
    Context context;
    String keyword;

    public HomeSearchTextItemProvider(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchDataInfo data, int position) {
        // The keyword held since construction is highlighted in red inside the title. The tag is
        // set as text and, unlike the photo and image rows, is not hidden when empty.
        helper.setText(R.id.tv_content, StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), data.getTitle(), keyword));
        helper.setText(R.id.tv_tag, data.getLabelsname());
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        helper.setText(R.id.tv_count, data.getRead() + "人浏览");
    }

    @Override
    public int viewType() {
        return NewHomeSearchDataNewsAdapter.TEXT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_text_item;
    }
}
