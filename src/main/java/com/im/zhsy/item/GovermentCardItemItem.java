/*
 * Renders one entry of the government card row: a thumbnail loaded through a Fresco controller and
 * the entry title. onFinishAddView must run first to find the views that onReceiveData fills.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;

public class GovermentCardItemItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    protected Context context;
    RelativeLayout rl_root;
    SimpleDraweeView iv_logo;
    TextView tv_content;

    public GovermentCardItemItem(Context context) {
        super(context);
        this.context = context;

    }

    public GovermentCardItemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GovermentCardItemItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_goverment_card_item_item;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {
        // The resize suffix asks for a filled 250 by 150 thumbnail of the entry's image.
        Uri uri = Uri.parse(data.getThumb()+"?x-oss-process=image/resize,m_fill,w_250,h_150");
        // Passing the old controller lets Fresco reuse it when the view is rebound instead of
        // building a fresh one, and auto-play starts animated images as soon as they load.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri)
                .setOldController(iv_logo.getController())
                .setAutoPlayAnimations(true).build();
        iv_logo.setController(controller);
        // The title is set directly; the image loads asynchronously through the controller above.
        tv_content.setText(data.getTitle());
    }
}
