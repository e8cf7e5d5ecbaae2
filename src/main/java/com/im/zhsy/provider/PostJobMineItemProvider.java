/*
 * Binds a PostInfo job posting into a row with the job name, salary, view count and status, and
 * turns its two buttons into EventBus events. The row does no further work on a click. It posts
 * PostJobRefreshEvent or PostJobStatusEvent to the default bus, and subscribers there act on them.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.event.PostJobRefreshEvent;
import com.im.zhsy.event.PostJobStatusEvent;
import com.im.zhsy.model.PostInfo;

import org.greenrobot.eventbus.EventBus;

public class PostJobMineItemProvider extends BaseItemProvider<PostInfo, BaseViewHolder> {


    Context context;

    public PostJobMineItemProvider(Context context) {
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, PostInfo data, int position) {
        helper.setText(R.id.tv_name, data.getJob().getName());
        if (data.getSalary().equals("面议")) {

        }
        helper.setText(R.id.tv_salary, data.getSalary());
        // The read count is followed by a fixed suffix, so 12 gives "12次被查看".
        helper.setText(R.id.tv_read, data.getRead() + "次被查看");

        // Only statuses 1 and 2 write a label. Any other status leaves tv_status with whatever
        // text it already had.
        if (data.getStatus() == 1) {
            helper.setText(R.id.tv_status, "热招中");
        } else if (data.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已下线");
        }

        helper.setOnClickListener(R.id.ll_refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh sends only the posting id.
                EventBus.getDefault().post(new PostJobRefreshEvent(data.getId()));
            }
        });
        helper.setOnClickListener(R.id.ll_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status event captures the id, the current status and the job name at click
                // time.
                EventBus.getDefault().post(new PostJobStatusEvent(data.getId(), data.getStatus(), data.getJob().getName()));
            }
        });

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_job_mine_item;
    }

}
