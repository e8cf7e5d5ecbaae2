/*
 * Binds one row of a sign-in ranking: the rank badge, the user name, a sign-in day label and the
 * avatar. The row's adapter position decides the badge. The first three positions get fixed
 * images, and every later position shows its rank number as text.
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
import com.im.zhsy.model.SignDayInfo;
import com.im.zhsy.view.ContentTextView;

public class ActivitySignListItemProvider extends BaseItemProvider<SignDayInfo, BaseViewHolder> {
    Context context;

    public ActivitySignListItemProvider(Context context) {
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
    public void convert(BaseViewHolder helper, SignDayInfo data, int position) {
        ImageView imageView = helper.getView(R.id.iv_pos);
        ContentTextView contentTextView = helper.getView(R.id.tv_pos);
        // Both views are toggled on every bind because recycled rows would otherwise keep the
        // visibility set for an earlier position.
        if (position == 0) {
            imageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.icon_envelopes_one);
        } else if (position == 1) {
            imageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.icon_envelopes_two);
        } else if (position == 2) {
            imageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.icon_envelopes_three);
        } else {
            imageView.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
            // Ranks are shown one-based, so position 3 displays 4. Evaluation runs left to right,
            // so the numbers are added before the empty string turns the result into text.
            contentTextView.setText(position + 1 + "");
        }
        helper.setText(R.id.tv_name, data.getUsername());
        // The label is the fixed prefix, then getTotalday, then 天; a total of 5 puts 5 between
        // them.
        helper.setText(R.id.tv_money, "联系签到" + data.getTotalday() + "天");
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_user);
        // The avatar is loaded by Fresco from the headpic string parsed as a Uri.
        simpleDraweeView.setImageURI(Uri.parse(data.getHeadpic()));

    }
}
