/*
 * Compact row for a nearby person. The three views are looked up once after the layout is added.
 * Each bind then sets the avatar from the head-picture URL and fills the nickname and signature
 * text from the given UserInfo. When a row is recycled, the next bind overwrites all three views,
 * and the row has no click handling of its own.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.UserInfo;

public class PersonOtherNearItem extends BaseCustomLayout implements DataReceiver<UserInfo> {
    protected Context context;
    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_content;

    public PersonOtherNearItem(Context context) {
        super(context);
        this.context = context;
    }

    public PersonOtherNearItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PersonOtherNearItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_other_near_item_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_content = findViewById(R.id.tv_content);
        tv_name = findViewById(R.id.tv_name);
        iv_user = findViewById(R.id.iv_user);
    }

    @Override
    public void onReceiveData(UserInfo data, Context context) {
        // The parsed URI goes to the Fresco drawee view, which loads the image asynchronously.
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        tv_name.setText(data.getNickname());
        // The text comes from the bound data, so each row shows its own person's
        // signature.
        tv_content.setText(data.getSignature());
    }
}
