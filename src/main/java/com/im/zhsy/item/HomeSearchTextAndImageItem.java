/*
 * Renders a search result with a thumbnail on one side and the text on the other. onFinishAddView
 * binds the views and saves the tag's original text colors. onReceiveData loads the thumbnail at a
 * fixed decode size, highlights the keyword in the title, and switches the tag color and the
 * read-count visibility on the item's suburl value.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class HomeSearchTextAndImageItem extends BaseCustomLayout implements DataReceiver<SearchDataInfo> {

    SimpleDraweeView iv_logo;
    RelativeLayout rl_root;
    TextView tv_time;
    TextView tv_count;
    TextView tv_tag;
    TextView tv_num;
    TextView tv_content;
    protected Context context;
    private String keyword;
    private ColorStateList tagColors;

    public HomeSearchTextAndImageItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be called before onReceiveData for the keyword to be highlighted.
     */
    public void setKeyWord(String keyword) {
        this.keyword=keyword;
    }

    public HomeSearchTextAndImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeSearchTextAndImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(SearchDataInfo data, Context context) {

        //构建图片的请求
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,116), DeviceInfoUtils.fromDipToPx(context,70)))
                .build();
        //Fresco加载图片
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setImageRequest(imageRequest)
                .build();
        // The decode size comes from the pixel values fromDipToPx returns for 116 and 70. The old
        // controller is reused so the view does not rebuild its controller from scratch on each
        // bind.
        iv_logo.setController(controller);
        tv_content.setText(StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red),data.getTitle(),keyword));
        if(!StringUtils.isEmpty(data.getLabelsname())){
            tv_tag.setText(data.getLabelsname());
            tv_tag.setVisibility(VISIBLE);
        }else {
            tv_tag.setVisibility(GONE);
        }
        // When suburl is 3, the tag turns red and the read count is hidden. For any other value,
        // the inflated tag colors come back and the count is shown again.
        if (data.getSuburl()==3){
            tv_tag.setTextColor(context.getResources().getColor(R.color.red));
            tv_count.setVisibility(GONE);
        }else {
            tv_tag.setTextColor(tagColors);
            tv_count.setVisibility(VISIBLE);
        }
        // Long.valueOf throws NumberFormatException on a null or non-numeric creation time.
        tv_time.setText(TimeUtil.getTime(Long.valueOf((data.getCreatime()))));
        // The count text is filled even when the view was just hidden, so showing it later needs
        // no extra step.
        tv_count.setText(data.getRead()+"人浏览");

    }
    @Override
    protected void onFinishAddView() {
        tv_tag = this.findViewById(R.id.tv_tag);
        // This must be read right after lookup and before any setTextColor call, or it would
        // capture the red instead of the layout's colors.
        tagColors = tv_tag.getTextColors();
        rl_root = (RelativeLayout) this.findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) this.findViewById(R.id.iv_logo);
        tv_content = this.findViewById(R.id.tv_content);
        tv_time = this.findViewById(R.id.tv_time);
        tv_count = this.findViewById(R.id.tv_count);
        tv_num = this.findViewById(R.id.tv_num);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_one_item;
    }

}
