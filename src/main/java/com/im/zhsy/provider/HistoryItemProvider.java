/*
 * Binds a browsing-history news item into the same row layout used for collected items. The row
 * shows a resized thumbnail, the title, a type label chosen from getSuburl(), and the formatted
 * creation time.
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
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.TimeUtil;

public class HistoryItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public HistoryItemProvider(Context context){
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsContent data, int position) {
        // Decodes the thumbnail at about 100x60 dp in pixels, matching CollectItemProvider.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,100), DeviceInfoUtils.fromDipToPx(context,60)))
                .build();
        // Reuses the recycled view's controller, as the other Fresco rows do.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(((SimpleDraweeView)holder.getView(R.id.iv_logo)).getController());
        AbstractDraweeController controller = controllerBuilder.setImageRequest(imageRequest).build();
        ((SimpleDraweeView)holder.getView(R.id.iv_logo)).setController(controller);
        holder.setText(R.id.tv_content,data.getTitle());
        // The type label is chosen by the suburl code: 2 shows 图片, 4 shows 视频, 5 shows 视频直播, 11
        // shows 图文直播 and 1 shows 论坛. Any other value, for example 3 or 0, falls through to 新闻.
        holder.setText(R.id.tv_tag,(data.getSuburl()== 2? "图片":(data.getSuburl()==4? "视频":(data.getSuburl()==5? "视频直播":(data.getSuburl()==11? "图文直播": (data.getSuburl()==1? "论坛":"新闻"))))));
        // The creation time goes through Long.valueOf before TimeUtil.getTime formats it.
        holder.setText(R.id.tv_time,TimeUtil.getTime(Long.valueOf(data.getCreatime())));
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
