/*
 * Lays out image URLs as a compact preview: a lone image is shown on its own and resized to its
 * own proportions once it loads, while two or more share one row of equal square cells, and
 * entries past the third are not shown. Callers first call initWidth with the available width,
 * then setList, which clears the children and rebuilds them through initView and createImageView.
 * initView recomputes the cell side and the layout params before any cell is built. Each image
 * loads through Fresco with a resize query added to its URL, and a tap reports the cell's list
 * position to the registered listener. The static MAX_WIDTH is shared by all instances and is
 * filled in by the first measure that yields a width.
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
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.util.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示动态类似微信多张照片的view
 */
public class MoreImageView extends LinearLayout {

    /**
     * Receives taps on image cells; while it is null, clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Set only by setList, where null becomes an empty list; indexes into it are the positions
     * reported to the click listener.
     */
    private List<String> imagesList;

    /**
     * Side limit for the lone image, two thirds of the width given to initWidth; the longer side
     * of the loaded image is scaled to this, e.g. 300 gives 200.
     */
    private int pxOneMaxWandH;//单张图允许最大宽高

    /**
     * initWidth sets this for three columns, and initView sets it again for two or three columns
     * depending on the list size.
     */
    private int pxMoreWandH = 0;//多张图的宽高

    /**
     * Static, so one value is shared by every instance; each constructor resets it to 0 and
     * onMeasure fills it in.
     */
    public static int MAX_WIDTH = 0;//多张图最大宽度

    /**
     * initView divides this width among the cells, so initWidth must run before setList.
     */
    private int maxWidth = 0;
    /**
     * 3dp converted to pixels with the application context; used as the left margin between cells.
     */
    private int pxImagePadding = DeviceInfoUtils.fromDipToPx(App.getInstance(), 3);//图片间的间距

    private LayoutParams onePicPara;
    private LayoutParams moreParaColumnFirst;
    private LayoutParams morePara;
    private LayoutParams rowPara;
    /**
     * createImageView compares each position modulo this count against 0 to pick the first-column
     * params.
     */
    private int MAX_PER_ROW_COUNT = 3;// 每行显示图片

    public MoreImageView(Context context) {
        super(context);
        // Clearing the shared static makes the next measure of any instance compute it again.
        MAX_WIDTH = 0;
    }

    public MoreImageView(Context context, AttributeSet attrs) {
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
     * Example: widthMax 300 with a padding of 9 gives cells of (300 - 18) / 3 = 94 and a
     * single-image limit of 200.
     */
    public void initWidth(int widthMax) {
        this.maxWidth = widthMax;
        pxMoreWandH = (widthMax - pxImagePadding * 2) / 3;
        pxOneMaxWandH = widthMax * 2 / 3;
    }

    /**
     * A null list becomes an empty one, so the view ends up with no children instead of throwing.
     */
    public void setList(List<String> imagesList) throws IllegalArgumentException {
        if (imagesList == null) {
            imagesList = new ArrayList<>();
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
        // Removing the old children first lets setList be called again without stacking the new
        // images onto the old ones.
        this.removeAllViews();
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        // Two images split the width across one gap, three or more across two; with maxWidth 300
        // and padding 9, two give (300 - 9) / 2 = 145 and three give 94.
        if (imagesList.size() == 2){
            pxMoreWandH = (maxWidth - pxImagePadding) / 2;
        } else {
            pxMoreWandH = (maxWidth - pxImagePadding * 2) / 3;
        }
        // The params are built again here because they take pxMoreWandH at creation and would keep
        // the old side.
        initImageLayoutParams();

        if (imagesList.size() == 1) {
            // The lone image is added with no preset params; adjustSdv later resizes the params
            // the layout gives it.
            addView(createImageView(0,false));
        } else {
            int allCount = imagesList.size();
            if (allCount == 2) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // 只显示一行
            for (int rowCursor = 0; rowCursor < 1; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                // 每行列数
                int columnCount = (allCount == 2 ? 2 : 3);// 当总数为2时，每行显示2列
                addView(rowLayout);

                // Always 0 in the single pass, so the position equals the column index.
                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;// 行偏移
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    SimpleDraweeView imageView = createImageView(position,true);
                    rowLayout.addView(imageView);
                }
            }
        }
    }

    /**
     * 根据下标返回不同的图片布局
     */
    private SimpleDraweeView createImageView(final int position, boolean isGrid) {
        // 显示图片
        String url = "";
        // An empty entry gets no resize query; other entries ask for a width equal to the cell
        // side, or to the single-image limit when not in the grid, e.g. w_94 for a three-column
        // cell.
        if (!TextUtils.isEmpty(imagesList.get(position))) {
            if (isGrid){
                url = imagesList.get(position) + "?x-oss-process=image/resize,w_" + pxMoreWandH;
            }else {
                url = imagesList.get(position) + "?x-oss-process=image/resize,w_" + pxOneMaxWandH;
            }
        }

        Uri url2 = null;
        final SimpleDraweeView imageView = new SimpleDraweeView(getContext());

        if(isGrid){
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            RoundingParams roundingParams = new RoundingParams();
            // Converts 2dp to pixels and passes that value to Fresco as a float corner radius.
            roundingParams.setCornersRadius( Float.parseFloat(DeviceInfoUtils.fromDipToPx(getContext(), 2) + ""));
            hierarchy.setRoundingParams(roundingParams);
            // The background color serves as both the placeholder and the failure image.
            hierarchy.setFailureImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            hierarchy.setPlaceholderImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The first column gets no left margin and the others get pxImagePadding, so three
            // cells and two gaps fill maxWidth.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);

            // The request asks Fresco to decode at about the cell side, so large sources are
            // downsampled before display.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(pxMoreWandH, pxMoreWandH))
                    .build();

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder
                    .setOldController(imageView.getController())
                    .setControllerListener(new BaseControllerListener())
                    .setImageRequest(imageRequest);

            imageView.setController(controllerBuilder.build());

        }else{
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius( Float.parseFloat(DeviceInfoUtils.fromDipToPx(getContext(), 2) + ""));
            hierarchy.setRoundingParams(roundingParams);
            hierarchy.setFailureImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            hierarchy.setPlaceholderImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            // Keeps the view square until the real size arrives in onFinalImageSet.
            imageView.setAspectRatio(1.0f);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            url2 = Uri.parse(url);
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setOldController(imageView.getController());
            // 图片加载完成后按原图比例调整显示大小
            ControllerListener listener2 = new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable anim) {
                    // Only the final image resizes the view; intermediate and failure callbacks
                    // leave the square size.
                    adjustSdv(imageView, imageInfo.getWidth(), imageInfo.getHeight());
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
        }

        // The id comes from the URL string's hash, so two cells with the same URL share an id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is the index into imagesList, captured when the cell was built.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    /**
     * 调整图片显示大小不变形
     */
    private void adjustSdv(SimpleDraweeView sdv, int sideWidth, int sideHeight) {
        // The cast expects LinearLayout params, which this layout gives to the children it adds.
        LayoutParams params = (LayoutParams) sdv.getLayoutParams();

        // With a limit of 200, a 400x100 image becomes 200x50 and a 300x600 image becomes 100x200;
        // a square image goes to the else branch and becomes 200x200.
        if (sideWidth > sideHeight) {
            params.width = pxOneMaxWandH;
            params.height = pxOneMaxWandH * sideHeight / sideWidth;
        } else {
            params.width = pxOneMaxWandH * sideWidth / sideHeight;
            params.height = pxOneMaxWandH;
        }
        sdv.setLayoutParams(params);
    }

    @SuppressWarnings("deprecation")
    private void initImageLayoutParams() {
        onePicPara = new LayoutParams(pxOneMaxWandH, LayoutParams.WRAP_CONTENT);
        // The first column and the other columns share a size; only morePara gets the left gap.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first measure after construction that yields a positive width sets MAX_WIDTH;
        // later measures keep that value.
        if (MAX_WIDTH == 0) {
            int widthMeasure = measureWidth(widthMeasureSpec);
            if (widthMeasure > 0) {
                // Padding is removed, so the stored value is the content width.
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
