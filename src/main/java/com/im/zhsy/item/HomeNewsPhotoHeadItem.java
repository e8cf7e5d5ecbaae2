/*
 * Inflates the fragment_home_news_photo_title layout as a header whose two text views, tv_local
 * and tv_hot, route their clicks to this object's onClick. The constructors keep the Context in a
 * field, and setCid stores a category id on the instance.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.R;

public class HomeNewsPhotoHeadItem extends BaseCustomLayout implements View.OnClickListener {
    private TextView tv_local, tv_hot;
protected Context context;
    private String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public HomeNewsPhotoHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsPhotoHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsPhotoHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        tv_local = (TextView) findViewById(R.id.tv_local);
        // One listener object, this, serves both text views.
        tv_local.setOnClickListener(this);
        tv_hot = (TextView) findViewById(R.id.tv_hot);
        tv_hot.setOnClickListener(this);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_photo_title;
    }

    @Override
    public void onClick(View view) {
    }
}
