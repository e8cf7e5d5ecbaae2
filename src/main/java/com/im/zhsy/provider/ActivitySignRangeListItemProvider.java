/*
 * Binds one ActivityLogInfo ranking entry into a fragment_rang_list_item row with a rank marker,
 * the user's name, the consecutive-day count and an avatar. The rank comes from the adapter
 * position, not from the entry, so the list must arrive already sorted.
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

public class ActivitySignRangeListItemProvider extends BaseItemProvider<ActivityLogInfo, BaseViewHolder> {
    Context context;

    public ActivitySignRangeListItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, ActivityLogInfo data, int position) {
        // Any exception thrown while binding is swallowed, leaving the row with whatever had been
        // set before it.
        try {
            ImageView iv_pos = helper.getView(R.id.iv_pos);
            ContentTextView tv_pos = helper.getView(R.id.tv_pos);
            // Positions 0 to 2 show a medal image and hide the number. Every branch sets both
            // visibilities, because a recycled row keeps the state from its previous bind.
            if (position == 0) {
                iv_pos.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.GONE);
                iv_pos.setImageResource(R.drawable.icon_envelopes_one);
            } else if (position == 1) {
                iv_pos.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.GONE);
                iv_pos.setImageResource(R.drawable.icon_envelopes_two);
            } else if (position == 2) {
                iv_pos.setVisibility(View.VISIBLE);
                tv_pos.setVisibility(View.GONE);
                iv_pos.setImageResource(R.drawable.icon_envelopes_three);
            } else {
                iv_pos.setVisibility(View.GONE);
                tv_pos.setVisibility(View.VISIBLE);
                // Ranks are 1-based, so position 3 shows "4".
                tv_pos.setText(position+1+"");
            }
            helper.setText(R.id.tv_name,data.getUsername());
            helper.setText(R.id.tv_money,"连续签到"+data.getTotalday()+"天");
            SimpleDraweeView iv_user = helper.getView(R.id.iv_user);
            iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        }catch (Exception e){
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_rang_list_item;
    }
}
