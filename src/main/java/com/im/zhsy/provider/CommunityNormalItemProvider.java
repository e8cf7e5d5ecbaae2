/*
 * Binds a community thread summary into a list row: the subject, a resized cover image, the
 * last-post time, the author and a view count. Rows with an empty subject are blanked and lose
 * their image controller, so they render as empty placeholders.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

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
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.TimeUtil;

public class CommunityNormalItemProvider extends BaseItemProvider<MainCommunityInfo, BaseViewHolder> {

    Context context;
    public CommunityNormalItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, MainCommunityInfo data, int position) {
        // Items without a subject clear the row and return, so a recycled row shows nothing
        // the previous item bound into it.
        if (TextUtils.isEmpty(data.getSubject())){
            holder.setText(R.id.tv_content,"");
            holder.setText(R.id.tv_time,"");
            holder.setText(R.id.tv_author,"");
            holder.setText(R.id.tv_count,"");
            ((SimpleDraweeView)holder.getView(R.id.iv_logo)).setController(null);
            return;
        }
        holder.setText(R.id.tv_content,data.getSubject());
        // Decodes the cover at about 116x70 dp in pixels, a larger box than the collect and
        // history thumbnails.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getImage()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,116), DeviceInfoUtils.fromDipToPx(context,70)))
                .build();
        // Reusing the recycled view's controller avoids creating a new one on every bind.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(((SimpleDraweeView)holder.getView(R.id.iv_logo)).getController());
        AbstractDraweeController controller = controllerBuilder.setImageRequest(imageRequest).build();
        ((SimpleDraweeView)holder.getView(R.id.iv_logo)).setController(controller);
        // lastpost goes through Long.valueOf and TimeUtil.getTime. The "" prefix makes the result
        // a String for setText.
        holder.setText(R.id.tv_time,""+TimeUtil.getTime(Long.valueOf(data.getLastpost())));
        holder.setText(R.id.tv_author,data.getAuthor());
        // The view count is followed by the fixed suffix 浏览, so 25 views shows "25浏览".
        holder.setText(R.id.tv_count,data.getViews()+"浏览");
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_communtiy_normal_item_item;
    }
}
