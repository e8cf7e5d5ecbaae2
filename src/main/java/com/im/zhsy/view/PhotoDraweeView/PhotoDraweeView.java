/*
 * Lets a Fresco drawee image be pinched between 1x and 3x zoom, dragged while zoomed and reset by
 * a double tap. It keeps its own Matrix, which onDraw applies to the canvas around the normal
 * drawing. Both gesture detectors update mMatrix and mScale from onTouchEvent, but only after
 * update has recorded a positive image size. setImageUri calls update when Fresco reports the
 * final image. mScale follows the matrix's total zoom so that each pinch step can be clamped.
 */
package com.im.zhsy.view.PhotoDraweeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.im.zhsy.view.photoview.OnImageSceenListener;

/**
 * Image view that can be pinched to zoom (1x to 3x), dragged while zoomed and double-tapped back.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * This is the total zoom held in mMatrix; 1 means unzoomed with an identity matrix.
     */
    private float mScale = 1f;
    /**
     * These stay 0 until update gets a size, and while either one is not positive, touches go to
     * the parent class unchanged.
     */
    private int mImageWidth;
    private int mImageHeight;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step is clamped so that mScale times factor stays within 1..MAX_SCALE. For
                // example, at mScale 2.5 a pinch factor of 1.5 is cut to 3/2.5 = 1.2, which
                // reaches 3; at mScale 1.2 a factor of 0.5 is raised to 1/1.2, about 0.83.
                float factor = Math.max(1f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
                // A step that lands on the lower bound resets the matrix entirely, which drops any
                // pan offset left from dragging so the image returns to its fitted place.
                boolean atMin = factor <= 1f / mScale;
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (atMin) {
                    mScale = 1f;
                    mMatrix.reset();
                }
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the image only while it is zoomed. The distances are old position
                // minus new, so they are negated to make the image follow the finger.
                if (mScale > 1f) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap returns to 1x from any zoom level, and the pan offset goes with it.
                mScale = 1f;
                mMatrix.reset();
                invalidate();
                return true;
            }
        });
    }

    /** Loads uri and tells listener the image size once it is shown. */
    public void setImageUri(Uri uri, final OnImageSceenListener listener) {
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo == null) {
                            return;
                        }
                        // A newly shown image takes the view's aspect ratio and starts unzoomed
                        // before the listener hears its size.
                        update(imageInfo.getWidth(), imageInfo.getHeight());
                        if (listener != null) {
                            listener.OnImageSceen(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }

    /** Sets the loaded image's size, which fixes the view's aspect ratio and resets the zoom. */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        // A zero or negative size leaves the aspect ratio unchanged, which avoids a ratio built
        // from a zero height; the zoom is still reset.
        if (imageWidth > 0 && imageHeight > 0) {
            setAspectRatio(imageWidth / (float) imageHeight);
        }
        mScale = 1f;
        mMatrix.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mImageWidth <= 0 || mImageHeight <= 0) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so a pinch and a drag can be handled in the same stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed the view keeps the gesture from its parent (e.g. a pager).
        getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        // Returning true claims every event, including the first down, so the later moves and the
        // second tap keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix applies only between save and restoreToCount, so it transforms the image
        // drawn by the parent class and nothing drawn afterwards on the same canvas.
        int count = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
