/*
 * Binds one NewsContent item into a list row: a resized thumbnail, the title with an inline image
 * in front of it, an optional label, a formatted time, a read count and an optional picture count.
 * getLayoutId names the row layout and onFinishAddView stores its child views in fields.
 * onReceiveData writes to those fields, so it works only after onFinishAddView has run.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeNewsTopicOneImageItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    RelativeLayout rl_root;
    SimpleDraweeView iv_logo;
    TextView tv_content;
    TextView tv_count,tv_num;
    TextView tv_time;
    TextView tv_tag;
    protected Context context;

    public HomeNewsTopicOneImageItem(Context context){
        super(context);
        this.context = context;
    }

    public HomeNewsTopicOneImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsTopicOneImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {

        // The thumbnail string is parsed straight into a Uri and goes through a Fresco request
        // instead of setImageURI, so that a resize can be attached to it.
        Uri uri=Uri.parse(data.getThumb());

        // ResizeOptions makes Fresco decode the thumbnail at about 116 by 70 dp, converted to
        // pixels for this device, instead of at its full size.
        ImageRequest imageRequest=ImageRequestBuilder.newBuilderWithSource(uri)
                //设置缩放的大小
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,116),DeviceInfoUtils.fromDipToPx(context,70)))
                .build();

        // The view's current controller is passed as the old controller so Fresco can reuse it
        // when a recycled row is bound again. The listener is the empty base listener and adds no
        // behaviour.
        BaseControllerListener controllerListener=new BaseControllerListener();
        //拿到模板builder
        PipelineDraweeControllerBuilder builder=Fresco.newDraweeControllerBuilder();

        //DraweeController生成就利用模板builder，设置旧的Controller，监听，请求的图片请求
        AbstractDraweeController controller=builder.setOldController(iv_logo.getController())
                .setControllerListener(controllerListener)
                .setImageRequest(imageRequest)
                .build();

        iv_logo.setController(controller);

        // The img tag puts an inline image before the title: Html.fromHtml hands the tag's src
        // string to the ImageGetter below.
        String body="<img src=\"2131231342\" />"+data.getTitle();

        tv_content.setText(Html.fromHtml(body, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d;
                try {
                    // The src is parsed as an integer and looked up as a drawable resource id.
                    int id = Integer.parseInt(source);
                    d = getResources().getDrawable(id);
                } catch (NumberFormatException | Resources.NotFoundException e) {
                    // A non-numeric src or an id with no matching resource makes the getter return
                    // null instead of throwing.
                    return null;
                }
                // The drawable needs bounds before it can be drawn inside the text, so it takes
                // its intrinsic size.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        }, null));

        // The label is shown only when labelsname is non-empty. GONE stops a recycled row from
        // keeping an earlier item's label and removes its space.
        if(!StringUtils.isEmpty(data.getLabelsname())) {
            tv_tag.setText(data.getLabelsname());
            tv_tag.setVisibility(View.VISIBLE);
        }else{
            tv_tag.setVisibility(View.GONE);
        }
        // creatime is a string parsed as a long. A non-numeric value throws NumberFormatException
        // out of this method, and the views after this line are left unbound.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        // The read count is hidden when read is zero or negative.
        if(data.getRead()>0) {
            tv_count.setText(StringUtils.getReadCount(data.getRead()) + "人浏览");
            tv_count.setVisibility(View.VISIBLE);
        }else{
            tv_count.setVisibility(View.GONE);
        }
        // The && short-circuits, so extral_parm is read only when suburl is 2. For example, a
        // pic_count of "8" shows "8张".
        if(data.getSuburl()==2&&!StringUtils.isEmpty(data.getExtral_parm().getPic_count())){
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(data.getExtral_parm().getPic_count()+"张");
        }else{
            tv_num.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_tag = findViewById(R.id.tv_tag);
        rl_root = findViewById(R.id.rl_root);
        iv_logo = findViewById(R.id.iv_logo);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        tv_num = findViewById(R.id.tv_num);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_one_item;
    }
}
