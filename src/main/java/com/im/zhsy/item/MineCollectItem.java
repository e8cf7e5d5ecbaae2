/*
 * Binds one NewsContent entry into a row. onFinishAddView finds the child views. onReceiveData
 * loads the thumbnail at a fixed 100 by 60 dp decode size, shows the title, picks a content-type
 * tag from the suburl code and formats the creation time with TimeUtil.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.TimeUtil;

public class MineCollectItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    protected Context context;
    SimpleDraweeView iv_logo;
    TextView tv_content;
    TextView tv_time;
    TextView tv_num;
    TextView tv_tag;
    RelativeLayout rl_root;

    public MineCollectItem(Context context) {
        super(context);
        this.context = context;
    }

    public MineCollectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MineCollectItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_collect_item_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_tag = findViewById(R.id.tv_tag);
        rl_root = findViewById(R.id.rl_root);
        iv_logo = findViewById(R.id.iv_logo);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_num = findViewById(R.id.tv_num);
    }

    @Override
    public void onReceiveData(NewsContent data, final Context context) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,100), DeviceInfoUtils.fromDipToPx(context,60)))
                .build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController()).setImageRequest(imageRequest);
        AbstractDraweeController controller = controllerBuilder.build();
        iv_logo.setController(controller);

        tv_content.setText(data.getTitle());
        // The codes map as follows: 2 is picture, 4 is video, 5 is video live, 11 is
        // picture-and-text live and 1 is forum. Every other code, including unknown ones, falls
        // through to the news tag.
        if (data.getSuburl() == 2){
            tv_tag.setText("图片");
        } else if (data.getSuburl() == 4){
            tv_tag.setText("视频");
        } else if (data.getSuburl() == 5){
            tv_tag.setText("视频直播");
        } else if (data.getSuburl() == 11){
            tv_tag.setText("图文直播");
        } else if (data.getSuburl() == 1){
            tv_tag.setText("论坛");
        } else {
            tv_tag.setText("新闻");
        }
        // creatime is converted with Long.valueOf before TimeUtil.getTime turns it into display
        // text.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())));
    }
}
