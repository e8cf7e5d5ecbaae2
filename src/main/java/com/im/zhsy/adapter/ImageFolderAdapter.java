/*
 * Feeds a folder picker list, one row per ImageFolder, reusing row views through a ViewHolder kept
 * in each view's tag. refreshData swaps the whole list and setSelectIndex moves the tick; both
 * redraw through notifyDataSetChanged. Covers are loaded by Fresco from the folder's cover file,
 * decoded at a fixed 60dp square so large photos are not decoded at full size.
 */
package com.im.zhsy.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.common.image.ImageFolder;
import com.im.zhsy.util.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹列表: cover, name and image count of each folder; the row at selectIndex is ticked.
 */
public class ImageFolderAdapter extends android.widget.BaseAdapter {

    private Activity mActivity;
    private List<ImageFolder> imageFolders;
    private int selectIndex = 0;
    private int coverSize;

    public ImageFolderAdapter(Activity activity, List<ImageFolder> folders) {
        mActivity = activity;
        // A null list becomes an empty one, so getCount and getView never dereference null.
        imageFolders = folders == null ? new ArrayList<ImageFolder>() : folders;
        // Converted to pixels once and used as both width and height of the cover resize request.
        coverSize = DeviceInfoUtils.fromDipToPx(activity, 60);
    }

    public void refreshData(List<ImageFolder> folders) {
        imageFolders = folders == null ? new ArrayList<ImageFolder>() : folders;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int i) {
        // Skips a redraw when the index is unchanged. The index is not range-checked: a value
        // outside 0..count-1 ticks no row.
        if (selectIndex == i) {
            return;
        }
        selectIndex = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageFolders.size();
    }

    @Override
    public ImageFolder getItem(int position) {
        return imageFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the item's layout params while leaving
            // attachment to the ListView.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.image_folder_item, parent, false);
            holder = new ViewHolder();
            holder.iv_cover = (SimpleDraweeView) convertView.findViewById(R.id.iv_cover);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageFolder folder = getItem(position);
        holder.tv_name.setText(folder.name);
        // A folder whose images list is null shows a count of zero, e.g. "共0张".
        holder.tv_count.setText("共" + (folder.images == null ? 0 : folder.images.size()) + "张");
        if (folder.cover != null) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + folder.cover.path))
                    .setResizeOptions(new ResizeOptions(coverSize, coverSize))
                    .build();
            // Handing over the old controller lets a recycled row reuse it instead of building a
            // new one per bind.
            holder.iv_cover.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.iv_cover.getController())
                    .setImageRequest(request)
                    .build());
        } else {
            // Clears the cover so a recycled row does not keep showing the previous folder's
            // image.
            holder.iv_cover.setImageURI((Uri) null);
        }
        // INVISIBLE rather than GONE keeps the tick's space, so row layout does not shift with
        // selection.
        holder.iv_check.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        SimpleDraweeView iv_cover;
        TextView tv_name;
        TextView tv_count;
        ImageView iv_check;
    }
}
