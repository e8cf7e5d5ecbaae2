/*
 * Pages through news images from a JSON array. It creates one ImageView per page, loads the
 * entry's "image" URL into it and adds it to the pager container. A tap toggles a list shared with
 * the caller between empty and one element, and it reports the new state through the callback.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;
import com.im.zhsy.utils.UIHelper;

import java.util.List;

import org.kymjs.aframe.bitmap.KJBitmap;

public class ImageNewsAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater listContainer; // 视图容器
    private List<Boolean> flag;
    private UIHelper.UICallBack callback;
    private KJBitmap bm;

    private JSONArray listItems;

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object instantiate) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == instantiate;
    }

    public ImageNewsAdapter(Context context, JSONArray data, List<Boolean> flag, UIHelper.UICallBack result) {
        this.mContext = context;
        listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
        this.flag = flag;
        this.callback = result;
        this.listItems = data;
        this.bm = KJBitmap.create();
        // 显示载入的Bitmap
        bm.configLoadingBitmap(BitmapFactory.decodeResource(context.getResources(),
                                                            R.drawable.defalut_img_small_r));
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView photoView = new ImageView(mContext);
        // Clicking the image toggles the flag and notifies the callback
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list works as a flag, with empty meaning off: off to on adds one element and
                // calls onCancel, and on to off clears it and calls onFinish, so taps alternate
                // between the two.
                if (flag.size() > 0) {
                    flag.clear();
                    callback.onFinish();
                } else {
                    flag.add(true);
                    callback.onCancel();
                }
            }
        });

        JSONObject obj = listItems.getJSONObject(position);
        try {
            // Load failures are only printed, so the page is still added, without its image.
            bm.display(photoView, obj.getString("image"), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View) object);
    }

}
