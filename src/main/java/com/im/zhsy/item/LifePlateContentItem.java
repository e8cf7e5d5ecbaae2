/*
 * Binds one LifeContentInfo entry to a layout that holds a title text and a remote thumbnail
 * image. onReceiveData writes into views that only onFinishAddView assigns, so onFinishAddView
 * must have run before data arrives.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LifeContentInfo;
import com.im.zhsy.view.ContentTextView;

public class LifePlateContentItem extends BaseCustomLayout implements
        DataReceiver<LifeContentInfo> {

    protected Context context;
    SimpleDraweeView iv_logo;
    ContentTextView tv_title;

    LifeContentInfo data;

    public LifePlateContentItem(Context context) {
        super(context);
        this.context = context;
    }

    public LifePlateContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LifePlateContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(LifeContentInfo data, Context context) {
        this.data = data;

        tv_title.setText(data.getTitle());

        // The thumbnail string is parsed into a Uri and handed to the Fresco drawee view, which
        // fetches and shows the image itself.
        iv_logo.setImageURI(Uri.parse(data.getThumb()));

    }


    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title = (ContentTextView) findViewById(R.id.tv_title);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_plate_content_item;
    }


}
