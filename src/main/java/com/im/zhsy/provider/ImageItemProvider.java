/*
 * Binds one local picture into an image picker grid and turns taps into selection changes.
 * Thumbnails load from the item's file path at a reduced decode size, and the checkbox mirrors
 * whether the item is in the list given at construction. With a limit of 1 the checkbox is hidden
 * and tapping the picture picks it at once; otherwise the checkbox toggles selection, capped by
 * the count ImagePickStore reports. Each accepted change is written to ImagePickStore and
 * announced with a PhotoEvent on the default EventBus.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ImageListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.common.image.ImagePickStore;
import com.im.zhsy.event.PhotoEvent;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImageItemProvider extends BaseItemProvider<ImageItem, BaseViewHolder> {
    /**
     * Read only through contains() to draw the check state; convert never modifies it.
     */
    ArrayList<ImageItem> mSelectedImages;
    /**
     * Maximum number of picks; a value of 1 switches rows into single-pick mode.
     */
    int limit;
    Context context;
    public ImageItemProvider(Context context,ArrayList<ImageItem> mSelectedImages,int limit) {
        this.mSelectedImages = mSelectedImages;
        this.limit = limit;
        this.context = context;
    }

    @Override
    public int viewType() {
        return ImageListAdapter.upload_img;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageItem item, final int position) {

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://"+item.path))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.getDensityWidth(context)/3, DeviceInfoUtils.getDensityWidth(context)/3))
                .build(); //缩略图
        // Passing the old controller lets Fresco reuse it for a recycled holder.
        SimpleDraweeView iv_logo  = helper.getView(R.id.iv_logo);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(imageRequest);
        iv_logo.setController(controller.build());


        AppCompatCheckBox cb_check = helper.getView(R.id.cb_check);



        // Visibility is set in both branches because holders move between rows and must not keep a
        // previous state.
        if(limit == 1){
            cb_check.setVisibility(View.GONE);
        }else{
            cb_check.setVisibility(View.VISIBLE);
        }
        // Check state is also reset explicitly each bind so a recycled checkbox does not show
        // another item's tick.
        if(mSelectedImages.contains(item)){
            cb_check.setChecked(true);
        }else{
            cb_check.setChecked(false);
        }
        // Listeners are replaced on every bind so they capture this row's item and position; in
        // multi-pick mode tapping the picture does nothing.
        helper.setOnClickListener(R.id.iv_logo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(limit == 1){
                    // In single-pick mode the item is stored as selected without a count check,
                    // and the event lets a subscriber act on the pick.
                    ImagePickStore.getInstance().addSelectedImageItem(position, item,true);
                    EventBus.getDefault().post(new PhotoEvent());
                }

            }
        });

        cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the click listener runs, isChecked() already holds the toggled state. Only
                // adding is capped and unticking always reaches the store. E.g. with limit 9 and 9
                // picked, a tenth tick is undone and only shows the toast.
                boolean isSelect = cb_check.isChecked();
                if(isSelect && ImagePickStore.getInstance().getSelectImageCount() >= limit){
                    cb_check.setChecked(false);
                    BaseTools.showToast(context.getString(R.string.select_limit,limit));
                }else{
                    // isSelect is passed through, so the same call both adds and removes depending
                    // on the new check state.
                    ImagePickStore.getInstance().addSelectedImageItem(position, item,isSelect);
                    EventBus.getDefault().post(new PhotoEvent());
                }


            }
        });

    }

    @Override
    public int layout() {
        // Layout for a picker grid cell with picture and checkbox.
        return R.layout.fragment_image_item_item;
    }


}
