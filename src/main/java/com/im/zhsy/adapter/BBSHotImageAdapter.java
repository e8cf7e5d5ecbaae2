/*
 * Supplies a paged strip of hot forum images from a JSON array. Each entry's "image" URL is loaded
 * into a full-size ImageView, and a tap opens the forum detail for that entry's "pid". An optional
 * infinite-loop mode reports a huge page count and maps every page position back into the array
 * with a modulo over the size taken at construction. Views are reused through a holder stored
 * under a resource-id tag, and all images go through one loader set up for the screen width.
 */
package com.im.zhsy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.bitmap.KJBitmapConfig;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class BBSHotImageAdapter extends RecyclingPagerAdapter {
    private Context context;
    private JSONArray data;
    private int size;
    private boolean isInfiniteLoop;
    private KJBitmap kjb;

    /**
     * The context must be an Activity, because the screen width used for the decode size is read
     * through a cast.
     */
    public BBSHotImageAdapter(Context context, JSONArray imageIdList) {
        this.context = context;
        this.data = imageIdList;
        // size is read once here, so later changes to data do not reach the modulo in getView.
        this.size = data.size();
        isInfiniteLoop = false;
        this.kjb = KJBitmap.create();
        KJBitmapConfig config = new KJBitmapConfig();
        config.width = DensityUtils.getScreenW((Activity) context);
        // Images are decoded at full screen width by 140dp tall, and the small default image shows
        // while each one loads.
        config.height = DensityUtils.dip2px(context, 140);
        kjb.setConfig(config);
        kjb.configLoadingBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.defalut_img_small_r));
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : data.size();
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // In loop mode the raw pager position wraps into the array, e.g. size 5 and position 12
        // give 2; with looping off the position is used as it is.
        final int mposition = isInfiniteLoop ? position % size : position;
        final int index = mposition;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = holder.imageView = new ImageView(context);
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The holder is stored under a keyed tag, so a recycled view's holder is read back
            // with the same key.
            view.setTag(R.string.hold_view_tag, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.string.hold_view_tag);
        }
        // The listener is replaced on every bind because a recycled view may have shown a
        // different entry; it captures this entry's index.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject obj = data.getJSONObject(index);
                if (obj != null) {
                    // The pid string is converted to an int before the detail screen opens.
                    UIHelper.showBBSDetail(context, StringUtils.toInt(obj.getString("pid")));
                }
            }
        });
        kjb.display(holder.imageView, data.getJSONObject(mposition).getString("image"));
        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop
     *            the isInfiniteLoop to set
     */
    public BBSHotImageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returns this so the call can be chained after construction; getCount and getView read
        // the flag on every call.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
