/*
 * Stacks every image URL vertically, each at the full width given to initWidth and, once loaded,
 * at a height that matches its own proportions. setList rejects null, stores the list, and has
 * initView replace all children with one Fresco-backed view per entry, built by createImageView.
 * Each view starts square, and when the final image arrives its controller listener calls
 * adjustSdv with the scaled height and a 10dp top margin. Taps report the entry's index to the
 * registered listener, and the static MAX_WIDTH is shared by all instances and set by the first
 * measure that yields a width.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.util.DeviceInfoUtils;

import java.util.List;

/**
 * 显示动态类似微信多张照片的view
 */
public class MultiHeightImageView extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;

    private List<String> imagesList;

    /**
     * initWidth sets this; every image is shown at this width, and it is also sent as the resize
     * width hint.
     */
    private int pxOneMaxWandH;//单张图允许最大宽高

    /**
     * Static, so every instance shares it; each constructor resets it to 0.
     */
    public static int MAX_WIDTH = 0;//多张图最大宽度

    /**
     * 3dp in pixels, taken from the application context.
     */
    private int pxImagePadding = DeviceInfoUtils.fromDipToPx(App.getInstance(), 3);//图片间的间距

    private LayoutParams onePicPara;

    public MultiHeightImageView(Context context) {
        super(context);
        MAX_WIDTH = 0;
    }

    public MultiHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MAX_WIDTH = 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must run before setList, because the value is read when the views are built and again when
     * each image finishes loading.
     */
    public void initWidth(int widthMax) {
        pxOneMaxWandH = widthMax;
    }

    public void setList(List<String> imagesList) throws IllegalArgumentException {
        if (imagesList == null) {
            // Unlike MoreImageView, this view treats a null list as an error instead of showing
            // nothing.
            throw new IllegalArgumentException("imageList is null...");
        }
        this.imagesList = imagesList;

        initImageLayoutParams();
        initView();
    }

    /**
     * 根据imageView的数量初始化不同的布局
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        // Clearing first means each setList call replaces the earlier images.
        this.removeAllViews();
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        // One child per entry, in list order, so the child index equals the position reported on
        // click.
        for (int i = 0; i < imagesList.size(); i++) {
            SimpleDraweeView imageView = createImageView(i);
            addView(imageView);
        }
    }

    /**
     * 根据下标返回不同的图片布局
     */
    private SimpleDraweeView createImageView(final int position) {
        // 显示图片
        String url = "";
        // An empty entry gets no resize query; the others ask the server for width pxOneMaxWandH.
        if (!TextUtils.isEmpty(imagesList.get(position))) {
            url = imagesList.get(position) + "?x-oss-process=image/resize,w_" + pxOneMaxWandH;
        }

        Uri url2;
        final SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        RoundingParams roundingParams = new RoundingParams();
        // 2dp converted to pixels and used as a float corner radius.
        roundingParams.setCornersRadius( Float.parseFloat(DeviceInfoUtils.fromDipToPx(getContext(), 2) + ""));
        hierarchy.setRoundingParams(roundingParams);
        hierarchy.setFailureImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setPlaceholderImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
        // The view stays square until the real proportions are known.
        imageView.setAspectRatio(1.0f);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        url2 = Uri.parse(url);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setOldController(imageView.getController());
        // 图片加载完成后按原图比例调整显示高度
        ControllerListener listener2 = new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(
                    String id,
                    ImageInfo imageInfo,
                    Animatable anim) {
                // The height follows the image ratio: a width of 600 and a 1200x900 image give 600
                // * 900 / 1200 = 450.
                adjustSdv(imageView, pxOneMaxWandH, pxOneMaxWandH * imageInfo.getHeight() / imageInfo.getWidth());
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
        controllerBuilder.setControllerListener(listener2);
        controllerBuilder.setUri(url2);
        DraweeController controller = controllerBuilder.build();
        imageView.setController(controller);


        // The id is the URL's hash, so entries with the same URL get the same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    private void adjustSdv(SimpleDraweeView sdv, int sideWidth, int sideHeight) {
        // The cast relies on the LinearLayout params given to the child when initView added it.
        LayoutParams params = (LayoutParams) sdv.getLayoutParams();
        params.width = sideWidth;
        params.height = sideHeight;
        // The 10dp top gap is set only after a successful load, so a view whose image fails keeps
        // no gap.
        params.setMargins(0,DeviceInfoUtils.fromDipToPx(getContext(), 10),0,0);
        sdv.setLayoutParams(params);
    }

    @SuppressWarnings("deprecation")
    private void initImageLayoutParams() {
        onePicPara = new LayoutParams(pxOneMaxWandH, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first positive measure after construction sets the shared width.
        if (MAX_WIDTH == 0) {
            int widthMeasure = measureWidth(widthMeasureSpec);
            if (widthMeasure > 0) {
                MAX_WIDTH = widthMeasure - getPaddingLeft() - getPaddingRight();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private int measureWidth(int widthMeasureSpec) {
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Only the EXACTLY case returns specSize; the other modes give 0 here because result
        // starts at 0.
        int result = 0;
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;

            case MeasureSpec.AT_MOST:
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }


}
