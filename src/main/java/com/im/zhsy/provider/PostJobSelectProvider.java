/*
 * Shows each PostJobInfo as its plain job name in R.layout.post_job_select_item. Unlike
 * PostJobSearchItemProvider, it adds no keyword highlight and no base name.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.PostJobInfo;

public class PostJobSelectProvider extends BaseItemProvider<PostJobInfo, BaseViewHolder> {


    Context context;

    public PostJobSelectProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PostJobInfo data, int position) {
        helper.setText(R.id.tv_title, data.getName());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.post_job_select_item;
    }

}
