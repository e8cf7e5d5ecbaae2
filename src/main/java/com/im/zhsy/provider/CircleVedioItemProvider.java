/*
 * Binds a CircleInfo video post to the NewCircleAdapter.VEDIO row type. The header and bottom
 * custom views receive the showTopic flag and the full post. A SimpleDraweeView shows a preview
 * image requested from the video URL through Fresco. Tapping the preview opens the video detail
 * page for the post's id via JumpFragmentUtil.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.item.CircleTextUserBottomItem;
import com.im.zhsy.item.CircleTextUserHeaderItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;

public class CircleVedioItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {
    Context context;

    boolean showTopic;

    public CircleVedioItemProvider(Context context, boolean showTopic) {
        this.context = context;
        this.showTopic = showTopic;
    }

    @Override
    public int viewType() {
        return NewCircleAdapter.VEDIO;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_vedio_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final CircleInfo data, int position) {
        CircleTextUserHeaderItem uth = ((CircleTextUserHeaderItem) helper.getView(R.id.cv_user));
        CircleTextUserBottomItem circleTextUserBottomItem = ((CircleTextUserBottomItem) helper.getView(R.id.cv_bottom));
        // The flag is set on each custom view before its data is bound.
        uth.setShowTopic(showTopic);
        uth.onReceiveData(data, context);
        circleTextUserBottomItem.setShowTopic(showTopic);
        circleTextUserBottomItem.onReceiveData(data, context);

        final SimpleDraweeView sdb = (SimpleDraweeView) helper.getView(R.id.iv_logo);
        // The preview image is requested by appending a fixed snapshot query to getVideos. The
        // video URL must therefore not already carry a query string, or it would end up with a
        // second '?'.
        Uri uri = Uri.parse(data.getVideos() + "?x-oss-process=video/snapshot,t_7000,f_png,m_fast,p_50,ar_auto,w_900");
        // setOldController lets Fresco reuse the controller already on the recycled view instead
        // of allocating a new one. setAutoPlayAnimations starts any animated image once it has
        // loaded.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setOldController(sdb.getController())
                        .setAutoPlayAnimations(true)
                        .build();
        sdb.setController(controller);
        // The click builds an ActionInfo with the post id and action type 动态视频详情, then passes it
        // to JumpFragmentUtil with the provider's context.
        sdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getId());
                actionInfo.setActiontype(ActionInfo.动态视频详情);
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            }
        });
    }

    /**
     * 调整SimpleDraweeView的大小
     *
     * @param sdb    设置的SimpleDraweeView
     * @param width  图片宽带
     * @param height 图片高度
     */
    private void adjustSdv(SimpleDraweeView sdb, int width, int height) {
        // The available width is the screen width minus 63dp. The longer image side is scaled to
        // that width and the other side keeps the aspect ratio, so width and height must both be
        // positive because either can be a divisor. With 900 px available, a 1600x900 image gives
        // 900x506, since 900*900/1600 is 506 in integer division. A 900x1600 image gives 506x900.
        int widthX = DeviceInfoUtils.getDensityWidth(context) - DeviceInfoUtils.fromDipToPx(context, 63);
        // The cast requires the view's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) sdb.getLayoutParams());
        // A square image takes the else branch and ends up widthX by widthX.
        if (width > height) {
            params.width = widthX;
            params.height = height * widthX / width;
        } else {
            params.width = width * widthX / height;
            params.height = widthX;
        }
        sdb.setLayoutParams(params);
    }
}
