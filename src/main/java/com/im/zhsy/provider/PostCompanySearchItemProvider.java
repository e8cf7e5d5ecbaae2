/*
 * Shows a PostCompanyInfo search result as its company name, with the keyword highlighted in
 * R.color.red. The keyword is set only in the constructor, so a different search needs a new
 * provider, and the row reuses R.layout.fragment_post_job_item.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.util.StringUtils;

public class PostCompanySearchItemProvider extends BaseItemProvider<PostCompanyInfo, BaseViewHolder> {


    Context context;
    String keyword;

    public PostCompanySearchItemProvider(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, PostCompanyInfo data, int position) {
        // getHighLightKeyWord receives the resolved red color, the full name and the keyword, and
        // returns the text set into tv_title.
        helper.setText(R.id.tv_title, StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), data.getName(), this.keyword));
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_job_item;
    }

}
