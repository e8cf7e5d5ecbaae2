/*
 * Binds one CircleUserLookInfo as a row of the NewCircleUserLookListAdapter.LOOK type. The row
 * shows the avatar from theadpic, the nickname, a sentence chosen by the module value and the
 * formatted update time.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleUserLookListAdapter;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.util.TimeUtil;

public class CircleUserLookItemProvider extends BaseItemProvider<CircleUserLookInfo, BaseViewHolder> {

    Context context;

    public CircleUserLookItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public int viewType() {
        return NewCircleUserLookListAdapter.LOOK;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_user_look_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final CircleUserLookInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setImageURI(Uri.parse(data.getTheadpic()));
        helper.setText(R.id.tv_name, data.getTnickname());
        // getModule must be non-null. A module other than the three listed sets no tv_content
        // text, so a recycled row shows the text of its earlier item.
        if (data.getModule().equals("dynamicview")) {
            helper.setText(R.id.tv_content, data.getTnickname() + "访问过您的主页");
        } else if (data.getModule().equals("dynamicpraise")) {
            helper.setText(R.id.tv_content, data.getTnickname() + "赞过您");
        } else if (data.getModule().equals("dynamicreply")) {
            helper.setText(R.id.tv_content, data.getTnickname() + "评论了您的动态");
        }
        // update_time is parsed with Long.valueOf, so a null or non-numeric string throws
        // NumberFormatException before the time is formatted.
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getUpdate_time())));
    }
}
