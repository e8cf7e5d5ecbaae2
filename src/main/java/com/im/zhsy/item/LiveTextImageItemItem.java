/*
 * Shows one image cell of a live entry. onFinishAddView finds the drawee and fixes its aspect
 * ratio, and showData loads a URL into it, so showData relies on onFinishAddView having run.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class LiveTextImageItemItem extends BaseCustomLayout{

    protected Context context;

    public LiveTextImageItemItem(Context context) {
        super(context);
        this.context = context;
    }

    public LiveTextImageItemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LiveTextImageItemItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    private SimpleDraweeView iv_logo;

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        // The ratio is width over height, so a cell 300 px wide is drawn about 180 px tall.
        iv_logo.setAspectRatio(1.67f);
    }

    int width,height;
    public void showData(String url) {
        iv_logo.setImageURI(Uri.parse(url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_image_item_item_image;
    }
}
