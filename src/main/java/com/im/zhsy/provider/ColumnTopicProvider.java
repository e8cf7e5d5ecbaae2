/*
 * Binds a topic into a row that shows only its thumbnail image, loaded from getThumbs() into a
 * SimpleDraweeView. No text or click handling is set here.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.TopicInfo;

public class ColumnTopicProvider extends BaseItemProvider<TopicInfo, BaseViewHolder> {

    Context context;
    public ColumnTopicProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, TopicInfo data, int position) {
        SimpleDraweeView iv_logo = holder.getView(R.id.iv_logo);
        // Unlike the collect and history rows, no ResizeOptions are applied, so the image is
        // requested as given.
        iv_logo.setImageURI(Uri.parse(data.getThumbs()));
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.column_topic_item;
    }
}
