/*
 * Binds one CircleProgressInfo to a list row: the type, the title rendered from HTML and the
 * formatted add time go into text views. A share block is filled and made clickable only when the
 * item carries acts with actions. The adapter uses viewType and layout to pick this provider and
 * then calls convert for each row it binds.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.CircleProgressInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.TimeUtil;

public class CircleProgressItemProvider extends BaseItemProvider<CircleProgressInfo, BaseViewHolder> {

    Context context;

    public CircleProgressItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_progress_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final CircleProgressInfo data, int position) {
        helper.setText(R.id.tv_type, data.getType());
        helper.setText(R.id.tv_title, Html.fromHtml(data.getTitle()));
        helper.setText(R.id.tv_time, TimeUtil.TimeToData(data.getAddtime()));
        // Both acts and its actions must be present, because the click listener reads getActions
        // again when tapped. Without them the share block is hidden instead.
        if (data.getActs() != null && data.getActs().getActions() != null) {
            helper.setVisible(R.id.rl_share, true);
            helper.setText(R.id.tv_share, data.getActs().getContent());
            ((SimpleDraweeView) helper.getView(R.id.iv_share)).setImageURI(Uri.parse(data.getActs().getThumb()));
            helper.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpFragmentUtil.instance.startActivity(context, data.getActs().getActions());
                }
            });
        } else {
            // setGone with false hides the view as GONE. This hiding is what stops a recycled row
            // from still showing the share block of the item it held before.
            helper.setGone(R.id.rl_share, false);
        }
    }
}
