/*
 * Binds one live-broadcast entry made of text and images. It sets the content, the poster's
 * nickname followed by (直播员), and one LiveTextImageItemItem per file URL inside ll_logo.
 * onFinishAddView must run first to set the view fields.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LiveInfoVO;

public class LiveTextImageItem extends BaseCustomLayout implements DataReceiver<LiveInfoVO> {

    protected Context context;

    public LiveTextImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public LiveTextImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LiveTextImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    TextView tv_time;
    TextView tv_content;
    private View line;
    private LinearLayout ll_logo;


    @Override
    public void onReceiveData(LiveInfoVO data, Context context) {
        tv_content.setText(data.getContent());
        tv_time.setText(data.getNickname() + "(直播员)");
        // Clearing ll_logo first stops images from an earlier bind from piling up when the same
        // item is bound again. An entry with three files ends with exactly three child views, and
        // an empty file list leaves the container empty.
        ll_logo.removeAllViews();
        for (int i = 0; i < data.getFile().size(); i++) {
            LiveTextImageItemItem liveTextItem = new LiveTextImageItemItem(getContext());
            liveTextItem.showData(data.getFile().get(i));
            ll_logo.addView(liveTextItem);
        }
    }


    @Override
    protected void onFinishAddView() {
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        line = findViewById(R.id.line);
        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_image_item_item;
    }
}
