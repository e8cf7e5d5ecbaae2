/*
 * Lays out a list of image URLs as either one proportionally sized picture or a grid of square
 * thumbnails loaded through Fresco, and reports taps by list index. initWidth must run before
 * setList, because setList builds the layout parameters from the sizes initWidth computes and then
 * rebuilds every child view. Grids use two columns for exactly four images and three otherwise. A
 * single image starts square and is resized to its decoded proportions once loading ends.
 * onMeasure separately records the first exact content width in the static MAX_WIDTH, which all
 * instances share.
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

public class MultiImageView extends LinearLayout {

    /**
     * Static, so one value is shared by every instance; each constructor resets it to 0, and
     * onMeasure fills it from the first measure pass that has an exact positive width.
     */
    public static int MAX_WIDTH = 0;

    /**
     * 照片之间间距，单位是像素
     */
    private int pxImagePadding =  DeviceInfoUtils.fromDipToPx(App.getInstance(), 3);
    /**
     * Columns per grid row; initView sets it to 2 or 3 before each build, and createImageView
     * reads it to find first-column cells.
     */
    private int MAX_PER_ROW_COUNT = 3;//每行显示个数
    private LayoutParams rowPara;//行布局参数
    private LayoutParams onePicPara;//一张照片时，照片所占区域大小
    /**
     * morePara carries a left margin of pxImagePadding to separate cells; moreParaColumnFirst has
     * none, so the first column sits flush with the start of the row.
     */
    private LayoutParams morePara, moreParaColumnFirst;//多张照片时，每张照片占的区域大小，矩形显示，高度和宽度一样
    /**
     * 多张照片时候的宽度
     */
    private int pxMoreWandH = 0;//多张照片的宽高
    /**
     * Two thirds of maxWidth; it caps the single image's longer side and is the width asked for in
     * that image's resize query.
     */
    private int pxOneMaxWandH;//单张照片最大允许的宽高
    private List<String> imagesList;
    private OnItemClickListener mOnItemClickListener;
    private int maxWidth = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MultiImageView(Context context) {
        super(context);
        MAX_WIDTH = 0;
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MAX_WIDTH = 0;
    }

    /**
     * Three cells plus two gaps fill the available width. For example, maxWidth 900 with a 9 px
     * gap gives cells of (900 - 18) / 3 = 294 px and a single-image limit of 900 * 2 / 3 = 600 px.
     * Until this runs, both sizes are 0.
     */
    public void initWidth(int maxWidthT){
        maxWidth = maxWidthT;
        int width = (maxWidth - pxImagePadding * 2) / 3;
        pxMoreWandH = width;
        pxOneMaxWandH = maxWidth * 2 / 3;
    }

    /**
     * A null list is treated as empty, which leaves the view with no children. The layout params
     * are rebuilt before the views because they depend on the current sizes.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        imagesList = lists;
        initImageLayoutParams();
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first measure that yields a positive width sets MAX_WIDTH, minus horizontal
        // padding; later passes leave it alone until a constructor resets it.
        if(MAX_WIDTH==0){
            int width = measureWidth(widthMeasureSpec);
            if(width>0){
                MAX_WIDTH=width-getPaddingLeft()-getPaddingRight();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the spec size only in EXACTLY mode; in AT_MOST or UNSPECIFIED mode the result stays
     * 0, since min(0, size) is 0.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if(specModel == MeasureSpec.EXACTLY){
            result = size;
        } else {
            result = 0;

            if(specModel == MeasureSpec.AT_MOST) {
                result = Math.min(result,size);
            }
        }
        return result;
    }

    /**
     * 九宫格图片的宽高，高度=宽度
     */
    private void initImageLayoutParams() {
        int wrap = LayoutParams.WRAP_CONTENT;
        int match = LayoutParams.MATCH_PARENT;
        int padding = pxImagePadding;
        onePicPara = new LayoutParams(pxOneMaxWandH, wrap);
        // Grid cells are square, pxMoreWandH on each side.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(padding, 0, 0, 0);
        rowPara = new LayoutParams(match, wrap);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // Clears the previous children first, so repeated setList calls replace the images instead
        // of appending to them.
        this.removeAllViews();
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }

        //只有一张图片时
        if (imagesList.size() == 1) {
            this.addView(createImageView(0, false));
        } else {
            int allCount = imagesList.size();
            // Four images form a 2 x 2 grid; any other count above one uses three columns.
            if (allCount == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // Ceiling division: 5 images at 3 per row give 5 / 3 + 1 = 2 rows, and 4 images at 2
            // per row give 4 / 2 + 0 = 2 rows.
            int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);//行数
            int columnCount;
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                // Rows after the first get a top padding equal to the gap between cells.
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                //每行的列数
                columnCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : allCount % MAX_PER_ROW_COUNT;
                // Every row but the last takes MAX_PER_ROW_COUNT cells, and the last takes the
                // remainder. For example, 5 images put 3 in row 0 and 5 % 3 = 2 in row 1; a
                // remainder of 0 means the last row is full too.
                columnCount = rowCursor != rowCount - 1 ? MAX_PER_ROW_COUNT : columnCount;
                this.addView(rowLayout);
                // Cells are numbered row by row, so the click position equals the index in
                // imagesList.
                final int start = rowCursor * MAX_PER_ROW_COUNT;
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    rowLayout.addView(createImageView(start + columnCursor, true));
                }
            }
        }
    }

    /**
     * Builds one drawee for imagesList[position]. Grid cells load an image decoded at cell size,
     * while the single image starts square and resizes itself on load. Both get 2 dp rounded
     * corners and the bgcolor resource as placeholder and failure image.
     */
    private SimpleDraweeView createImageView(final int position, boolean isMultiImage) {
        // An empty or null entry keeps the URL empty; otherwise an x-oss-process resize query
        // carrying the display width in px is appended, e.g. w_294 for a 294 px cell.
        String url = "";
        if(!TextUtils.isEmpty(imagesList.get(position))){
            if(isMultiImage) {
                url = imagesList.get(position)+"?x-oss-process=image/resize,w_"+pxMoreWandH;
            }else{
                url = imagesList.get(position)+"?x-oss-process=image/resize,w_"+pxOneMaxWandH ;
            }
        }
        final SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        if (isMultiImage) {
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            RoundingParams params = new RoundingParams();
            // The px value is converted to a float through a string round trip.
            params.setCornersRadius(Float.parseFloat( DeviceInfoUtils.fromDipToPx(getContext(), 2)+""));
            hierarchy.setRoundingParams(params);
            hierarchy.setFailureImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            hierarchy.setPlaceholderImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A cell whose index is a multiple of the row size starts a row and takes the
            // margin-free params.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
            // ResizeOptions makes Fresco decode to at most the cell size, so memory use follows
            // the thumbnail and not the source image.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(pxMoreWandH, pxMoreWandH))
                    .build();
            // Passing the view's old controller lets Fresco reuse it instead of building
            // everything anew.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setControllerListener(new BaseControllerListener<>());
            controller.setImageRequest(request);

            DraweeController build = controller.build();
            imageView.setController(build);
        } else {
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            RoundingParams params = new RoundingParams();
            params.setCornersRadius(Float.parseFloat( DeviceInfoUtils.fromDipToPx(getContext(), 2)+""));
            hierarchy.setRoundingParams(params);
            hierarchy.setFailureImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            hierarchy.setPlaceholderImage(getContext().getResources().getDrawable(R.color.bgcolor), ScalingUtils.ScaleType.CENTER_INSIDE);
            // Square until the real size is known; onFinalImageSet then calls adjustSdv.
            imageView.setAspectRatio(1.0f);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Uri uri = Uri.parse(url);

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController())
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        // Only the final image drives resizing; submit, intermediate, failure and
                        // release events do nothing.
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            int width = imageInfo.getWidth();
                            int height = imageInfo.getHeight();
                            adjustSdv(imageView,width,height);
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
                    })
                    .setUri(uri);
            imageView.setController(controller.build());
        }

        // The view id is derived from the URL, so two equal URLs give equal ids.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    /**
     * Scales the single image so its longer side is pxOneMaxWandH and the other side keeps the
     * aspect ratio, using integer math. With a 600 px limit, a 1200 x 800 image becomes 600 x 400
     * and an 800 x 1200 one becomes 400 x 600; a square image takes the else branch and becomes
     * 600 x 600.
     */
    private void adjustSdv(SimpleDraweeView imageView,int width,int height) {
        // Edits the params the view already holds, then assigns them back so that a new layout
        // pass is requested.
        LayoutParams temp = (LayoutParams) imageView.getLayoutParams();
        if (width > height) {
            temp.width = pxOneMaxWandH;
            temp.height = pxOneMaxWandH * height / width;
        } else {
            temp.width = pxOneMaxWandH * width / height;
            temp.height = pxOneMaxWandH;
        }
        imageView.setLayoutParams(temp);
    }

    /**
     * Receives the tapped view and its index in the list given to setList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
