/*
 * Binds a picked video into the selection grid with the video marker, and uploads it once per
 * instance when upload mode is on. convert follows the photo provider: square cell, local preview,
 * delete event, and an upload only for an item without imageId that is not already in flight. It
 * also tags the loading label with the bound item. The upload callbacks compare that tag so that a
 * result changes the label only while the label still belongs to this item. The id kept is the
 * first entry of the returned video list.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ImageSelectListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;

import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ImageSelectVedioItemProvider extends BaseItemProvider<ImageItem, BaseViewHolder> {
    public boolean isUploadImage = false;
    Context context;
    private int paddingWidth;
    /**
     * Identity set of items with an upload in flight; both callbacks remove their item so it can
     * be tried again.
     */
    private final Set<ImageItem> uploading = Collections.newSetFromMap(new IdentityHashMap<ImageItem, Boolean>());

    public ImageSelectVedioItemProvider(Context context, boolean isUploadImage, int paddingWidth) {
        this.isUploadImage = isUploadImage;
        this.paddingWidth = paddingWidth;
        this.context = context;
    }

    @Override
    public int viewType() {
        // Registered as upload_vedio_add in ImageSelectListAdapter.
        return ImageSelectListAdapter.upload_vedio_add;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageItem item, final int position) {
        // Always made visible here because this provider only binds videos; the layout is shared
        // with the photo provider.
        helper.setVisible(R.id.iv_vedio,true);

        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        rl_root.getLayoutParams().width = (DeviceInfoUtils.getDensityWidth(context) - paddingWidth) / 3 - DeviceInfoUtils.fromDipToPx(context, 4);
        rl_root.getLayoutParams().height = (DeviceInfoUtils.getDensityWidth(context) - paddingWidth) / 3 - DeviceInfoUtils.fromDipToPx(context, 4);

        SimpleDraweeView iv_logo = helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse("file://" + item.path));

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DeleteImageItemEvent(item));
            }
        });

        TextView tv_loading = helper.getView(R.id.tv_loading);
        // Tagging the label with the bound item lets a late callback detect that the holder has
        // since been rebound to another item.
        tv_loading.setTag(R.id.tv_loading, item);

        if (isUploadImage) {
            // An empty imageId marks a video that still needs uploading.
            if (StringUtils.isEmpty(item.imageId)) {
                tv_loading.setVisibility(View.VISIBLE);
                // Returns false while this instance is already uploading, so rebinding does not
                // send the file twice.
                if (uploading.add(item)) {
                    uploadImage(tv_loading, item);
                }
            } else {
                tv_loading.setVisibility(View.GONE);
            }
        } else {
            // With upload mode off the label is hidden explicitly, so a recycled holder does not
            // keep showing it.
            tv_loading.setVisibility(View.GONE);
        }


    }

    public void uploadImage(TextView tv_loading, ImageItem item) {
        BaseRequest baseRequest = new BaseRequest();
        // Both File arguments passed to postVedios are built from the same item.path, which is
        // used without removing any scheme.
        File videoFile = new File(item.path);
        File file2 = new File(item.path);
        HttpSender.getInstance(App.getInstance())
                .postVedios("https://app.api.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, baseRequest,file2, videoFile, new CMJsonCallback<ApiUploadInfo>() {
                    @Override
                    public void onSuccess(ApiUploadInfo rb) {
                        uploading.remove(item);
                        // Reference comparison: only the label is guarded, while the returned id
                        // is stored on the item whether or not the row was rebound.
                        boolean sameItem = tv_loading.getTag(R.id.tv_loading) == item;
                        if (rb.getCode() == 200) {
                            if (sameItem) tv_loading.setVisibility(View.GONE);
                            if(rb.getData().getVideo().size()>0){
                                // Only the first video id is kept; an empty list leaves imageId
                                // empty and the next bind retries.
                                item.imageId = rb.getData().getVideo().get(0).getId();
                            }
                        } else if (sameItem) {
                            tv_loading.setVisibility(View.VISIBLE);
                            tv_loading.setText("上传失败\n(点击重新上传)");
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        uploading.remove(item);
                        // The failure text is written only if the label still shows this item.
                        if (tv_loading.getTag(R.id.tv_loading) == item) tv_loading.setText("上传失败\n(点击重新上传)");
                    }
                });
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_add_image_item_item;
    }


}
