package com.im.zhsy.common.image;

import android.content.Context;
import android.os.Bundle;

import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ImageListAllFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder that opens the image/video picker (ImageListAllFragment). The picked items come back as
 * a ListImageItemEvent.
 */
public class ImagePicker {

    private boolean showCamera;
    private boolean isImage = true;
    private int limit = 1;
    private ArrayList<ImageItem> selectImageList = new ArrayList<>();

    public static ImagePicker picker() {
        return new ImagePicker();
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Pick images (true) or videos (false). */
    public ImagePicker isImage(boolean isImage) {
        this.isImage = isImage;
        return this;
    }

    /** At most limit items; 1 picks a single item and returns at once. */
    public ImagePicker enableMultiMode(int limit) {
        this.limit = limit;
        return this;
    }

    /** The items already chosen, shown ticked. Entries without a path (the add tile) are left out. */
    public ImagePicker setSelectImageList(List<ImageItem> list) {
        selectImageList = new ArrayList<>();
        if (list != null) {
            for (ImageItem item : list) {
                if (item != null && item.path != null && item.path.length() > 0) {
                    selectImageList.add(item);
                }
            }
        }
        return this;
    }

    public void buildPickIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isImage", isImage);
        bundle.putBoolean("showCamera", showCamera);
        bundle.putInt("limit", limit);
        bundle.putSerializable("imageList", selectImageList);
        SharedFragmentActivity.startFragmentActivity(context, ImageListAllFragment.class, bundle);
    }
}
