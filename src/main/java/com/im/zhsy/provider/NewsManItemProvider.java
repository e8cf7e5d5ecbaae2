/*
 * Binds a UserInfo into a row showing the avatar, nickname, signature, a LabelsView of tags and a
 * certification badge.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.view.LabelsView;

public class NewsManItemProvider extends BaseItemProvider<UserInfo, BaseViewHolder> {


    Context context;

    public NewsManItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo data, int position) {
        SimpleDraweeView draweeView = helper.getView(R.id.iv_user);
        draweeView.setImageURI(Uri.parse(data.getHeadpic()));

        helper.setText(R.id.tv_name, data.getNickname());
        helper.setText(R.id.tv_des, data.getSignature());

        // The tag list from getTags is handed whole to the LabelsView, which draws the labels.
        LabelsView labelsView = helper.getView(R.id.lv_type);
        labelsView.setLabels(data.getTags());
        // Certified 1 makes iv_certified visible, and any other value collapses it, because
        // setGone with false sets GONE. Both branches are needed because holders are recycled, and
        // a badge shown for one user would otherwise stay for the next.
        if (data.getCertified() == 1) {
            helper.setVisible(R.id.iv_certified, true);
        } else {
            helper.setGone(R.id.iv_certified, false);
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_newsman_item_item;
    }

}
