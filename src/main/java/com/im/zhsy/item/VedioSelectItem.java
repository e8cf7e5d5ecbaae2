/*
 * Shows one media entry as a thumbnail. onFinishAddView finds the child views in the inflated
 * layout. onReceiveData then loads the entry's thumbnail path into the image view through Fresco.
 * onReceiveData uses iv_logo without a null check, so the lookup must have run and succeeded
 * first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.MediaBean;

public class VedioSelectItem extends BaseCustomLayout implements  DataReceiver<MediaBean> {
    private TextView tv_size;
    private SimpleDraweeView iv_logo;
    public VedioSelectItem(Context context) {
        super(context);
    }

    public VedioSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VedioSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onFinishAddView() {
        // Lookup failures are printed and swallowed, which leaves the fields null.
        try {

            tv_size = (TextView) this.findViewById(R.id.tv_size);
            iv_logo = (SimpleDraweeView) this.findViewById(R.id.iv_logo);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vedio_select_item_item;
    }



    @Override
    public void onReceiveData(MediaBean data, Context context) {
        // Asks Fresco to decode the thumbnail resized to about 120 by 120 pixels instead of at
        // full size. The path string is parsed into a Uri first.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumbPath()))
                .setResizeOptions(new ResizeOptions(120,120))
                .build();
        // Passing the current controller lets Fresco reuse it when this view is rebound to another
        // entry. The listener is a plain BaseControllerListener that adds no behaviour.
        AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setControllerListener(new BaseControllerListener())
                .setImageRequest(request)
                .build();
        iv_logo.setController(mDraweeController);

    }
}
