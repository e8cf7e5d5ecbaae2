/*
 * Shows one photo album entry for a housing project: a cover image, the album name and its photo
 * count. Views are resolved in onFinishAddView and filled in onReceiveData.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.HouseInfo;

public class HousePhotoItem extends BaseCustomLayout implements DataReceiver<HouseInfo.HouseImage>{

        private SimpleDraweeView iv_logo;
    private TextView tv_photo_title,tv_photo_num;
    protected Context context;


    public HousePhotoItem(Context context) {
        super(context);
        this.context=context;

    }

    public HousePhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HousePhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * The count gets the unit "张" appended, so 12 displays as "12张". The photo URL must be
     * non-null because it is parsed directly.
     */
    @Override
    public void onReceiveData(HouseInfo.HouseImage data,Context context) {
        iv_logo.setImageURI(Uri.parse(data.getPhoto()));
            tv_photo_title.setText(data.getName());
            tv_photo_num.setText(data.getPhotoCount()+"张");
    }


    /**
     * Resolves the three views used by onReceiveData. It must run before the first bind.
     */
    @Override
    protected void onFinishAddView() {
    iv_logo= (SimpleDraweeView) findViewById(R.id.iv_logo);
            tv_photo_title= (TextView) findViewById(R.id.tv_photo_title);
            tv_photo_num= (TextView) findViewById(R.id.tv_photo_num);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_photo_item_item;
    }
}
