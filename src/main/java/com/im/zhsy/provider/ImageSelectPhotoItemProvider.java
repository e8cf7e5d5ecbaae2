/*
 * Binds a picked photo into the selection grid and, when upload mode is on, uploads it once and
 * stores the server id on the item. convert sizes the square cell, shows the local file and wires
 * the delete button to a DeleteImageItemEvent. For an item with no imageId it shows the loading
 * label and calls uploadImage, unless an upload for that same instance is already running.
 * uploadImage posts the file as multipart data. Its callbacks clear the in-flight mark and then
 * either record the first returned thumb id or show a failure text.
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
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ImageSelectPhotoItemProvider extends BaseItemProvider<ImageItem, BaseViewHolder> {
    /**
     * Public and set at construction; when false, convert only displays items and never uploads.
     */
    public boolean isUploadImage = false;
    Context context;
    private int paddingWidth;
    /**
     * Identity-based set of items with a request in flight, so rebinding the same item during
     * scrolling or a notify does not start a second upload; equal but distinct ImageItem objects
     * are tracked separately.
     */
    private final Set<ImageItem> uploadingItems = Collections.newSetFromMap(new IdentityHashMap<ImageItem, Boolean>());

    public ImageSelectPhotoItemProvider(Context context, boolean isUploadImage, int paddingWidth) {
        this.isUploadImage = isUploadImage;
        this.paddingWidth = paddingWidth;
        this.context = context;
    }

    @Override
    public int viewType() {
        return ImageSelectListAdapter.upload_img;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageItem item, final int position) {

        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        // Same square sizing as the add tile: (getDensityWidth − paddingWidth)/3 minus 4dp, for
        // both sides.
        rl_root.getLayoutParams().width = (DeviceInfoUtils.getDensityWidth(context) - paddingWidth) / 3 - DeviceInfoUtils.fromDipToPx(context, 4);
        rl_root.getLayoutParams().height = (DeviceInfoUtils.getDensityWidth(context) - paddingWidth) / 3 - DeviceInfoUtils.fromDipToPx(context, 4);

        SimpleDraweeView iv_logo = helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse("file://" + item.path));

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is left to the event subscriber, which receives this item instance.
                EventBus.getDefault().post(new DeleteImageItemEvent(item));
            }
        });

        TextView tv_loading = helper.getView(R.id.tv_loading);

        if (isUploadImage) {
            // An empty imageId means the photo has not been uploaded yet; once an id is set, later
            // binds hide the label and skip uploading.
            if (StringUtils.isEmpty(item.imageId)) {
                tv_loading.setVisibility(View.VISIBLE);
                // add returns false while this instance already has a pending request, which
                // prevents a duplicate upload.
                if (uploadingItems.add(item)) {
                    uploadImage(tv_loading, item);
                }
            } else {
                tv_loading.setVisibility(View.GONE);
            }
        }


    }

    public void uploadImage(TextView tv_loading, ImageItem item) {
        BaseRequest baseRequest = new BaseRequest();
        Map<String, File> params = new HashMap<>();
        // The random part falls in 10000..99999, e.g. Math.random() 0.5 gives (4.5+1)*10000 =
        // 55000 and the name "55000android.jpg", which becomes the map key for the file.
        int ran = (int) ((Math.random() * 9 + 1) * 10000);
        String name = ran + "android.jpg";
        params.put(name, new File(item.path.replace("file://","")));
        HttpSender.getInstance(App.getInstance())
                .postFile("https://app.api.example/index.php?s=/Api/Public/uploadfile", ApiUploadInfo.class, baseRequest, params, new CMJsonCallback<ApiUploadInfo>() {
                    @Override
                    public void onSuccess(ApiUploadInfo rb) {
                        // Cleared before the result is checked, so a later bind can start a new
                        // attempt after success or failure alike.
                        uploadingItems.remove(item);
                        if (rb.getCode() == 200) {
                            tv_loading.setVisibility(View.GONE);
                            // Only the first returned thumb id is kept; an empty list leaves
                            // imageId empty and the next bind uploads again.
                            if(rb.getData().getThumb().size()>0){
                                item.imageId = rb.getData().getThumb().get(0).getId();
                            }
                        } else {
                            tv_loading.setVisibility(View.VISIBLE);
                            tv_loading.setText("上传失败\n(点击重新上传)");
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // The in-flight mark is dropped here too so the item is not locked out of
                        // a retry.
                        uploadingItems.remove(item);
                        tv_loading.setText("上传失败\n(点击重新上传)");
                    }
                });
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_add_image_item_item;
    }


}
