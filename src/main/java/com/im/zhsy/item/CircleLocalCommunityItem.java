/*
 * Binds a RecommentInfo into a small row with a thumbnail and a title. The views come from
 * onFinishAddView and must exist before onReceiveData is called.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.view.ContentTextView;

public class CircleLocalCommunityItem extends BaseCustomLayout implements DataReceiver<RecommentInfo>{
    protected Context context;
    private SimpleDraweeView iv_logo;
    private ContentTextView tv_title;
    public CircleLocalCommunityItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleLocalCommunityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleLocalCommunityItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(RecommentInfo data, Context context) {
        // Hands the thumb URL to FrescoUtil along with the fixed values 120 and 120, so the image
        // size does not depend on the data.
        FrescoUtil.instance.setImage(iv_logo,data.getThumb(),120,120);
        tv_title.setText(data.getTitle());
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title = (ContentTextView) findViewById(R.id.tv_title);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_local_community_item_item;
    }
}
