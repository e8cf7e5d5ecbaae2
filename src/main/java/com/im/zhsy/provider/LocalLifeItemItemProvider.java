/*
 * Binds one LifeContentInfo into a fragment_local_life_item_item tile with a title, a description
 * and a thumbnail.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.LifeContentInfo;

public class LocalLifeItemItemProvider extends BaseItemProvider<LifeContentInfo, BaseViewHolder> {
    Context context;

    public LocalLifeItemItemProvider(Context context) {
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder helper, LifeContentInfo data, int position) {
        helper.setText(R.id.tv_title,data.getTitle());
        helper.setText(R.id.tv_des,data.getDes());
        SimpleDraweeView iv_logo = helper.getView(R.id.iv_logo);
        // The thumb string goes to Uri.parse as is, without the null test EduCardItemProvider
        // applies before the same call.
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_local_life_item_item;
    }
}
