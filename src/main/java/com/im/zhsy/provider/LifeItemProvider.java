/*
 * Binds a LifeInfo as a single row. It writes the title and description text and loads a thumbnail
 * with Fresco from the thumb string.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.LifeInfo;

public class LifeItemProvider extends BaseItemProvider<LifeInfo, BaseViewHolder> {
    Context context;

    public LifeItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.life_item;
    }

    @Override
    public void convert(BaseViewHolder helper, LifeInfo data, int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setText(R.id.tv_des, data.getDes());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_logo);
        // The thumb string is parsed into a Uri before SimpleDraweeView fetches and displays the
        // image.
        simpleDraweeView.setImageURI(Uri.parse(data.getThumb()));
    }
}
