/*
 * Binds one advert post in the circle list for the adapter's AD type. It sets a resized thumbnail,
 * the title, the poster's avatar and nickname, the creation time through TimeUtil.getTime, and the
 * advert type label.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.TimeUtil;

public class CircleAdItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {
    Context context;
    boolean showTopic;

    public CircleAdItemProvider(Context context, boolean showTopic) {
        this.context = context;
        this.showTopic = showTopic;
    }

    @Override
    public int viewType() {

        return NewCircleAdapter.AD;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_ad_item_item;
    }


    @Override
    public void convert(BaseViewHolder helper, CircleInfo data, int position) {

        SimpleDraweeView iv_logo = helper.getView(R.id.iv_logo);
        // The appended query requests a filled 500 by 300 resize of the thumbnail.
        iv_logo.setImageURI(Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_300"));

        helper.setText(R.id.tv_content, data.getTitle());

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_user);
        // Uri.parse needs the head picture string to be non-null.
        simpleDraweeView.setImageURI(Uri.parse(data.getHeadpic()));
        helper.setText(R.id.tv_name, data.getNickname());
        // If getCreatime returns text, it must parse as a long; otherwise Long.valueOf throws and
        // the rest of this row is not bound.
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        helper.setText(R.id.tv_ad, data.getAdv_type());
    }
}
