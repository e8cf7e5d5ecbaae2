/*
 * Binds a RecommentInfo to a home local community item: its thumb image goes into the logo view
 * and its title into the name view.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.RecommentInfo;

public class HomeLocalCommunityThreeProvider extends BaseItemProvider<RecommentInfo, BaseViewHolder> {
    Context context;

    public HomeLocalCommunityThreeProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.home_local_three_item;
    }

    @Override
    public void convert(BaseViewHolder helper, RecommentInfo data, int position) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_logo);
        // The thumb string is parsed into a Uri and handed to SimpleDraweeView, which fetches and
        // shows the image.
        simpleDraweeView.setImageURI(Uri.parse(data.getThumb()));
        helper.setText(R.id.tv_name, data.getTitle());
    }
}
