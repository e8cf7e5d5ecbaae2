/*
 * Renders one row of a ranked topic list. The row shows the title, a rank taken from the adapter
 * position and padded to two digits, and an optional badge chosen by the topic's type. The first
 * three positions each get their own rank color, and all later positions share a default color.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.TopicInfo;

public class CircleTopicListItemProvider extends BaseItemProvider<TopicInfo, BaseViewHolder> {

    Context context;

    public CircleTopicListItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_topiclist_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final TopicInfo data, int position) {
        // A null or empty title clears the title view; the remaining views are still bound.
        if (TextUtils.isEmpty(data.getTitle())) {
            helper.setText(R.id.tv_title, "");
        } else {
            helper.setText(R.id.tv_title, data.getTitle());
        }
        // The rank is position + 1, zero-padded only below 10. Position 0 shows "01", position 8
        // shows "09" and position 9 shows "10".
        if (position < 9) {
            helper.setText(R.id.tv_position, "0" + (position + 1));
        } else {
            helper.setText(R.id.tv_position, "" + (position + 1));
        }
        // Types 1, 2 and 3 each set both the badge text and its background. Any other positive
        // type shows the badge but sets neither, so the view keeps whatever text and background it
        // already had.
        if (data.getType() > 0) {
            helper.setVisible(R.id.tv_type, true);
            if (data.getType() == 1) {
                helper.setText(R.id.tv_type, "新");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.button_yellow_radio_4);
            } else if (data.getType() == 2) {
                helper.setText(R.id.tv_type, "热");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.button_red_radio_4);
            } else if (data.getType() == 3) {
                helper.setText(R.id.tv_type, "奖");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.button_red_radio_4);
            }

        } else {
            // A type of zero or below hides the badge as GONE.
            helper.setGone(R.id.tv_type, false);
        }
        // Positions 0, 1 and 2 each get a distinct color, and every later position gets tv_6b6b6b.
        // These calls use the inherited mContext rather than the context field.
        if (position == 0) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.red));
        } else if (position == 1) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.actionsheet_red));
        } else if (position == 2) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.life_fragment_color1));
        } else {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.tv_6b6b6b));
        }
    }
}
