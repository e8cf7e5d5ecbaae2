/*
 * Draws one row of a ranking list. The position decides the rank marker: rows 0 to 2 show one of
 * three envelope images, and later rows show the rank number as text. Each row also shows the user
 * name, the total money prefixed with "￥", and the avatar.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.view.ContentTextView;

public class ActivityRangeListItemProvider extends BaseItemProvider<ActivityLogInfo, BaseViewHolder> {
    Context context;

    public ActivityRangeListItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_rang_list_item;
    }


    @Override
    public void convert(BaseViewHolder helper, ActivityLogInfo data, int position) {
        ImageView ivPos = helper.getView(R.id.iv_pos);
        ContentTextView tvPos = helper.getView(R.id.tv_pos);

        // Each branch sets the visibility of both views because rows are recycled. A row reused
        // from position 4 for position 0 must hide the number and show the image again.
        if (position == 0) {
            ivPos.setVisibility(View.VISIBLE);
            tvPos.setVisibility(View.GONE);
            ivPos.setImageResource(R.drawable.icon_envelopes_one);
        } else if (position == 1) {
            ivPos.setVisibility(View.VISIBLE);
            tvPos.setVisibility(View.GONE);
            ivPos.setImageResource(R.drawable.icon_envelopes_two);
        } else if (position == 2) {
            ivPos.setVisibility(View.VISIBLE);
            tvPos.setVisibility(View.GONE);
            ivPos.setImageResource(R.drawable.icon_envelopes_three);
        } else {
            ivPos.setVisibility(View.GONE);
            tvPos.setVisibility(View.VISIBLE);
            // The expression is evaluated left to right, so position 3 gives 3 + 1 = 4 and then
            // "4". Ranks shown are therefore 1-based.
            tvPos.setText(position + 1 + "");
        }

        helper.setText(R.id.tv_name, data.getUsername());
        helper.setText(R.id.tv_money, "￥" + data.getTotalmoney());
        SimpleDraweeView ivUser = helper.getView(R.id.iv_user);
        // Uri.parse needs a non-null head picture string.
        ivUser.setImageURI(Uri.parse(data.getHeadpic()));

    }
}
