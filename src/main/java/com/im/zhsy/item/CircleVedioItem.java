/*
 * Shows a circle post that carries a video. The header and footer rows are delegated to
 * CircleTextUserHeaderItem and CircleTextUserBottomItem, and both get the same showTopic flag. A
 * still frame taken from the video URL is loaded through Fresco, and iv_logo is resized to that
 * frame's aspect ratio once the final image arrives. A tap on the image opens the video detail,
 * and a tap anywhere else on the root opens the post detail. setShowTopic only affects the
 * children if it is called before onReceiveData.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;

public class CircleVedioItem extends BaseCustomLayout implements DataReceiver<CircleInfo> {
    private RelativeLayout rl_vedio;
    private CircleTextUserHeaderItem cv_user;
    private CircleTextUserBottomItem cv_bottom;
    private RelativeLayout rl_root;
    /**
     * Read only in onReceiveData, where it is copied into both child items.
     */
    private boolean showTopic;
    SimpleDraweeView iv_logo;
    protected Context context;
    /**
     * Stored for the instance; the click listeners use the captured parameter instead of this
     * field.
     */
    private CircleInfo data;

    public CircleVedioItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleVedioItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleVedioItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    @Override
    public void onReceiveData(final CircleInfo data, final Context context) {
        this.data = data;
        // Each child gets the flag before its onReceiveData call, so the child binds with the
        // current setting.
        cv_user.setShowTopic(showTopic);
        cv_user.onReceiveData(data, context);
        cv_bottom.setShowTopic(showTopic);
        cv_bottom.onReceiveData(data, context);
        // Only onFinalImageSet does any work: the view can only be sized after the decoded width
        // and height are known, so the other callbacks are left empty.
        ControllerListener<ImageInfo> controllerListener = new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                adjustSdv(iv_logo, imageInfo.getWidth(), imageInfo.getHeight());

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        };
        // Passing the old controller lets Fresco reuse it when the row is rebound; the query
        // string added to the video URL asks for a snapshot image instead of the video itself.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(data.getVideos() + "?x-oss-process=video/snapshot,t_7000,f_png,m_fast,p_50,ar_auto")).build();
        iv_logo.setController(controller);
        // The image's own listener takes the tap before rl_root does, so image taps go to 动态视频详情
        // and all other taps go to 动态详情.
        iv_logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo info = new ActionInfo();
                info.setContentid(data.getId());
                info.setActiontype(ActionInfo.动态视频详情);
                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });
        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo info = new ActionInfo();
                info.setContentid(data.getId());
                info.setActiontype(ActionInfo.动态详情);
                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });
    }

    private void adjustSdv(SimpleDraweeView sdv, int width, int height) {
        // The target box is the screen width minus 20dp. Example: 1060px available and a 1920x1080
        // frame gives 1060 by 1060*1080/1920 = 596 (integer division). A 1080x1920 frame gives 596
        // wide by 1060 tall.
        int wid = DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20);
        // The cast requires iv_logo's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) sdv.getLayoutParams();
        // Square images fall to the else branch and get wid on both sides; a 0x0 size also lands
        // there and divides by zero.
        if (width > height) {
            ll.width = wid;
            ll.height = wid * height / width;
        } else {
            ll.width = wid * width / height;
            ll.height = wid;
        }
        sdv.setLayoutParams(ll);
    }

    @Override
    protected void onFinishAddView() {
        // rl_vedio is looked up but never used later in this class.
        rl_vedio = (RelativeLayout) findViewById(R.id.rl_vedio);
        cv_user = (CircleTextUserHeaderItem) findViewById(R.id.cv_user);
        cv_bottom = (CircleTextUserBottomItem) findViewById(R.id.cv_bottom);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_vedio_item_item;
    }
}
