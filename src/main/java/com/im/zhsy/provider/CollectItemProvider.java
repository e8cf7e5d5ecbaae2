/*
 * Binds one collected item into a list row: a thumbnail loaded through Fresco at a reduced size,
 * the title, a tag and a formatted time. The same row layout is used by HistoryItemProvider.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.TimeUtil;

public class CollectItemProvider extends BaseItemProvider<CollectInfo, BaseViewHolder> {

    Context context;
    public CollectItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, CollectInfo data, int position) {
        // ResizeOptions has Fresco decode the thumbnail at about 100x60 dp, converted to pixels,
        // rather than at the source size.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,100), DeviceInfoUtils.fromDipToPx(context,60)))
                .build();
        // Passing the controller already on the recycled view lets Fresco reuse it instead of
        // building a fresh one on every bind.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(((SimpleDraweeView)holder.getView(R.id.iv_logo)).getController());
        AbstractDraweeController controller = controllerBuilder.setImageRequest(imageRequest).build();
        ((SimpleDraweeView)holder.getView(R.id.iv_logo)).setController(controller);
        holder.setText(R.id.tv_content,data.getTitle());
        holder.setText(R.id.tv_tag,data.getTag());
        // The time value is converted with Long.valueOf before TimeUtil.getTime turns it into
        // display text.
        holder.setText(R.id.tv_time,TimeUtil.getTime(Long.valueOf(data.getTime())));
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_mine_collect_item_item;
    }
}
