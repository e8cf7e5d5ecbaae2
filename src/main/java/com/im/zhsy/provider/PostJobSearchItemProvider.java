/*
 * Shows a PostJobInfo search result: the job name with the constructor keyword highlighted in
 * R.color.red, and the base name as a second line. It shares R.layout.fragment_post_job_item with
 * the company search provider, which fills only the title.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.util.StringUtils;

public class PostJobSearchItemProvider extends BaseItemProvider<PostJobInfo, BaseViewHolder> {


    Context context;
    String keyword;

    public PostJobSearchItemProvider(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, PostJobInfo data, int position) {
        // The highlight is computed on every bind from the resolved red color, the job name and
        // the stored keyword.
        helper.setText(R.id.tv_title, StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), data.getName(), this.keyword));
        helper.setText(R.id.tv_content, data.getBasename());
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
