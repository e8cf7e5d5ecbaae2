/*
 * Renders a photo-gallery search result: a full-width banner image half as tall as it is wide, the
 * title with the search keyword highlighted, a label, a date, a picture count and a read count.
 * onFinishAddView sizes the banner and records its pixel size. onReceiveData uses that size to ask
 * Fresco for a downsampled decode, so onFinishAddView must run before the first bind.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeSearchPhotoItem extends BaseCustomLayout implements DataReceiver<SearchDataInfo> {

    /**
     * The banner's pixel width and height, set only in onFinishAddView and read by onReceiveData
     * as the decode size.
     */
    int width;
    int height;
    protected Context context;
    SimpleDraweeView iv_logo;
    TextView tv_time;
    TextView tv_count;
    TextView tv_tag;
    TextView tv_content;
    TextView tv_photoCount;
    private RelativeLayout rl_root;
    private String keyword;

    /**
     * Set this before onReceiveData, because the highlight reads the keyword at bind time.
     */
    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    public HomeSearchPhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeSearchPhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeSearchPhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(SearchDataInfo data, Context context) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        //Fresco加载图片
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setImageRequest(imageRequest)
                .build();
        // Passing the old controller lets Fresco reuse it for the new request instead of starting
        // over. ResizeOptions makes the decode match the banner size rather than the source size.
        iv_logo.setController(controller);
        // Each keyword occurrence in the title is colored with R.color.red.
        tv_content.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red),data.getTitle(),keyword));
        tv_tag.setText(data.getLabelsname());
        // The date here comes from TimeUtil.getDateTime on the raw creatime value. Sibling items
        // instead parse it to a long for getTime.
        tv_time.setText(TimeUtil.getDateTime(data.getCreatime()));
        // The picture count is a string. For example, "8" displays as "8张", and an empty count
        // hides the badge entirely.
        if (!StringUtils.isEmpty(data.getExtral_parm().getPic_count())){
            tv_photoCount.setText(data.getExtral_parm().getPic_count()+"张");
            tv_photoCount.setVisibility(VISIBLE);
        }else {
            tv_photoCount.setVisibility(GONE);
        }
        // The read value is shown unformatted with "浏览" appended, with no getReadCount step.
        tv_count.setText(data.getRead()+"浏览");
    }

    @Override
    protected void onFinishAddView() {
        tv_photoCount=this.findViewById(R.id.tv_photoCount);
        rl_root=this.findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) this.findViewById(R.id.iv_logo);
        tv_content=this.findViewById(R.id.tv_content);
        tv_time = this.findViewById(R.id.tv_time);
        tv_count = this.findViewById(R.id.tv_count);
        tv_tag = this.findViewById(R.id.tv_tag);
        // The cast requires the image's parent in the layout to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
        layoutParams.width =  DeviceInfoUtils.getDensityWidth(getContext());
        // The height is half the width, using integer division. For example, a width of 1080 gives
        // 540, and 1079 gives 539.
        layoutParams.height =  (DeviceInfoUtils.getDensityWidth(getContext()))/2;
        iv_logo.setLayoutParams(layoutParams);
        this.width = layoutParams.width;
        this.height = layoutParams.height;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_photo_item;
    }

}
