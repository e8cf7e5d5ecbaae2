/*
 * Binds a PostInfo job posting into a compact row that shows the job name, the salary text exactly
 * as received, and the company name.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.PostInfo;

public class PostBossItemProvider extends BaseItemProvider<PostInfo, BaseViewHolder> {


    Context context;

    public PostBossItemProvider(Context context) {
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, PostInfo data, int position) {
        // The job name and company name are read through nested objects, so getJob() and
        // getCompany() must both be non-null for the row to bind.
        helper.setText(R.id.tv_name, data.getJob().getName());
        if (data.getSalary().equals("面议")) {

        }
        helper.setText(R.id.tv_salary, data.getSalary());
        helper.setText(R.id.tv_company, data.getCompany().getName());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_boss_item;
    }

}
