/*
 * Shows a live entry as text plus a video thumbnail with a play icon, but without a player.
 * onFinishAddView finds the views, sizes the thumbnail and the play icon from the screen width,
 * and stores the thumbnail size in width and height. onReceiveData then loads the first video's
 * thumb through Fresco at that size. It depends on onFinishAddView having run, both for the view
 * fields and for nonzero resize bounds.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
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
import com.im.zhsy.model.LiveInfoVO;
import com.im.zhsy.util.DeviceInfoUtils;

/**
 * 视频文字组合
 */

public class LiveVedioTextItem extends BaseCustomLayout implements DataReceiver<LiveInfoVO> {

    protected Context context;

    public LiveVedioTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public LiveVedioTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LiveVedioTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    SimpleDraweeView iv_logo;
    private ImageView iv_play;
    TextView tv_time;
    TextView tv_content;
    private View line;

    @Override
    public void onReceiveData(LiveInfoVO data, Context context) {
        tv_content.setText(data.getContent());
        tv_time.setText(data.getNickname() + "(直播员)");
        // ResizeOptions asks Fresco to downsample the decoded thumbnail to about width by height.
        // This keeps bitmap memory near the displayed size rather than the source size.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getVideo().get(0).getThumb()))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        // Passing the view's current controller as the old one lets Fresco reuse it when this item
        // is bound again.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setImageRequest(request)
                .build();
        iv_logo.setController(controller);
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        iv_play = (ImageView) findViewById(R.id.iv_play);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        line = findViewById(R.id.line);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
        layoutParams.width = DeviceInfoUtils.getDensityWidth(getContext());
        // The thumbnail is full width and half as tall.
        layoutParams.height = DeviceInfoUtils.getDensityWidth(getContext()) / 2;
        iv_logo.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 =
                (RelativeLayout.LayoutParams) iv_play.getLayoutParams();
        // The play icon's params get full width and three fifths of it minus 30 dp. With a width
        // of 1080 and 30 dp as 90 px, that is 648 minus 90, giving 558.
        layoutParams1.width = DeviceInfoUtils.getDensityWidth(getContext());
        layoutParams1.height = layoutParams1.width * 3 / 5 -
                DeviceInfoUtils.fromDipToPx(getContext(),30);
        iv_play.setLayoutParams(layoutParams1);
        // The decode bounds are the thumbnail size written to layoutParams: the screen width, and
        // half of it (1080 px gives 540 px).
        width = layoutParams.width;
        height = layoutParams.height;
    }

    int width,height;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_vedio_text_item_item;
    }
}
