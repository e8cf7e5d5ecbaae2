/*
 * Shows one photo from a plain URL string. onFinishAddView finds the image view, and onReceiveData
 * loads the URL with an image-processing query string appended, so the server returns a scaled
 * copy.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;

public class MinePhotoItem extends BaseCustomLayout implements DataReceiver<String> {

    protected Context context;
    SimpleDraweeView iv_logo;
    private RelativeLayout rl_root;

    public MinePhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public MinePhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MinePhotoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_photo_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
    }

    @Override
    public void onReceiveData(String url, final Context context) {

        // The suffix is joined with "?", so the URL passed in is expected to carry no query string
        // of its own.
        iv_logo.setImageURI(Uri.parse(url + "?x-oss-process=image/resize,p_25,ar_auto"));
    }
}
