/*
 * Binds a search hit with one thumbnail under the ONE_IMAGE view type. convert loads the thumbnail
 * through a Fresco request resized to 116 × 70 dp and fills the tag. It then picks the tag colour
 * and the view-count visibility from suburl, and writes the keyword-highlighted title, the time
 * and the read count. On its first bind the tag view stores its layout colour in its own tag slot,
 * so recycled rows can return to that colour.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeSearchDataNewsAdapter;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeSearchTextAndImageItemProvider extends BaseItemProvider<SearchDataInfo, BaseViewHolder> {
    Context context;
    String keyword;

    public HomeSearchTextAndImageItemProvider(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchDataInfo data, int position) {
        // Resizing decodes the image at its on-screen size in pixels rather than at full size. The
        // dp-to-px conversion depends on the device density.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116), DeviceInfoUtils.fromDipToPx(context, 70)))
                .build();
        // Passing the view's current controller lets Fresco reuse it when the row is recycled.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(((SimpleDraweeView) helper.getView(R.id.iv_logo)).getController())
                .setImageRequest(request)
                .build();
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setController(controller);
        if (!StringUtils.isEmpty(data.getLabelsname())) {
            helper.setText(R.id.tv_tag, data.getLabelsname());
            helper.setVisible(R.id.tv_tag, true);
        } else {
            helper.setGone(R.id.tv_tag, false);
        }
        // suburl 3 tints the tag red even if the tag is gone and hides the view count. Other
        // values restore the tag colour the layout gave it.
        TextView tagView = (TextView) helper.getView(R.id.tv_tag);
        // Only the first bind of a given view records the colour. The saved value is therefore the
        // layout's colour and never the red set for suburl 3.
        if (tagView.getTag(R.id.tv_tag) == null) {
            tagView.setTag(R.id.tv_tag, tagView.getTextColors());
        }
        if (data.getSuburl() == 3) {
            helper.setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.red));
            helper.setGone(R.id.tv_count, false);
        } else {
            tagView.setTextColor((ColorStateList) tagView.getTag(R.id.tv_tag));
            helper.setVisible(R.id.tv_count, true);
        }
        helper.setText(R.id.tv_content, StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), data.getTitle(), keyword));
        // creatime arrives as a string and is parsed to a long before formatting.
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        helper.setText(R.id.tv_count, data.getRead() + "人浏览");
    }

    @Override
    public int viewType() {
        return NewHomeSearchDataNewsAdapter.ONE_IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_one_item;
    }
}
