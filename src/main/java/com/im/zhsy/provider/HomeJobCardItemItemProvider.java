/*
 * Binds one job posting into a card of the job strip: name, salary, tag labels, a
 * district/experience/education line and the company name.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.LabelsView;

public class HomeJobCardItemItemProvider extends BaseItemProvider<PostInfo, BaseViewHolder> {
    Context context;

    public HomeJobCardItemItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, PostInfo data, int position) {
        helper.setText(R.id.tv_name, data.getJob_name());
        helper.setText(R.id.tv_salary, data.getSalary());
        LabelsView lv_type = helper.getView(R.id.lv_type);
        lv_type.setLabels(data.getTags());

        TextView tv_laber = helper.getView(R.id.tv_laber);
        // setText replaces any text left from a recycled row before the appends. Empty parts are
        // skipped, so district "A", no experience and education "B" give "A/B".
        tv_laber.setText(data.getDistrict());

        //地区/工作经验/文化程度
        if (!StringUtils.isEmpty(data.getExperience()))
            tv_laber.append("/" + data.getExperience());

        if (!StringUtils.isEmpty(data.getEducation()))
            tv_laber.append("/" + data.getEducation());

        helper.setText(R.id.tv_company, data.getCompanyname());
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_jobcard_item;
    }


}
