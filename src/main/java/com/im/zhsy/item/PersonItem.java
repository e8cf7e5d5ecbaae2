/*
 * Person row that inflates its layout through BaseCustomLayout's getLayoutId hook and accepts
 * UserInfo through the DataReceiver interface. Both onFinishAddView and onReceiveData have empty
 * bodies, so the row shows only the static content of its layout. Binding data to it changes
 * nothing on screen.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.UserInfo;

public class PersonItem extends BaseCustomLayout implements DataReceiver<UserInfo> {
    protected Context context;
    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_birthday;
    private ImageView iv_chat;
    private RelativeLayout rl_person;
    private int userWidth;
    private int userHeight;

    public PersonItem(Context context) {
        super(context);
        this.context = context;
    }

    public PersonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PersonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_item_item;
    }

    @Override
    protected void onFinishAddView() {
    }

    @Override
    public void onReceiveData(UserInfo data, Context context) {
    }
}
