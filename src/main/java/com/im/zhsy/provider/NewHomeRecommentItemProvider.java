/*
 * Binds a RecommentInfo into a fragment_home_new_recomment_item tile with its thumbnail and title.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.RecommentInfo;

public class NewHomeRecommentItemProvider extends BaseItemProvider<RecommentInfo, BaseViewHolder> {
    Context context;

    public NewHomeRecommentItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, RecommentInfo data, int position) {
        SimpleDraweeView ivLogo = helper.getView(R.id.iv_logo);
        // The thumb string is passed to Uri.parse as is, without the null test EduCardItemProvider
        // applies before the same call and without a try block around the bind.
        ivLogo.setImageURI(Uri.parse(data.getThumb()));
        helper.setText(R.id.tv_title,data.getTitle());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_new_recomment_item;
    }
}
