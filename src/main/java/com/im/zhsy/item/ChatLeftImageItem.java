/*
 * Chat row view built from fragment_chat_image_left_item_item, holding an avatar, an image and a
 * time view. After the layout is attached it looks those views up and copies the image view's
 * declared width and height into fields; setRole stores a role number on the instance.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.BaseInfo;

public class ChatLeftImageItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatLeftImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatLeftImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatLeftImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    SimpleDraweeView iv_user, iv_logo;
    TextView tv_time;
    private int width,height;

    int role;

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }
    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_time = (TextView) findViewById(R.id.tv_time);
        // The cast holds only while iv_logo's parent in the layout is a RelativeLayout, or it
        // throws ClassCastException; the copied values are declared sizes, so they can be
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
        width = layoutParams.width;
        height=layoutParams.height;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_image_left_item_item;
    }

}
