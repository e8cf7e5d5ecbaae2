/*
 * Shows one video channel name as a tappable label. onReceiveData sets the text and attaches a
 * click listener chosen by the channel's type. A "video" channel opens MainVedioFragment and a
 * "videosmall" channel opens HomeVedioSmallFragment, both through SharedFragmentActivity, with id,
 * title and a fixed cid in a Bundle.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.HomeVedioSmallFragment;
import com.im.zhsy.fragment.MainVedioFragment;
import com.im.zhsy.model.VedioChainnelInfo;

public class HomeNewsVedioHeadItemItem extends BaseCustomLayout implements DataReceiver<VedioChainnelInfo> {
    private TextView tv_local;
    protected Context context;

    public HomeNewsVedioHeadItemItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsVedioHeadItemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsVedioHeadItemItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(final VedioChainnelInfo data, Context context) {
        tv_local.setText(data.getName());
        // Each bind replaces the listener. Because data is final and captured, a tap acts on the
        // item bound most recently.
        tv_local.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              // Only the exact strings "video" and "videosmall" open anything. Any other type
              // makes the tap do nothing.
              if(data.getType().equals("video")){
                  Bundle bundle = new Bundle();
                  // Concatenating with "" stores the id as a string whatever its numeric type, so
                  // 15 becomes "15".
                  bundle.putString("id", data.getId()+"");
                  bundle.putString("title", data.getName());
                  // Both branches pass the same cid "10" and differ only in the target fragment.
                  bundle.putString("cid", "10");
                  SharedFragmentActivity.startFragmentActivity(getContext(), MainVedioFragment.class, bundle);
              }else if(data.getType().equals("videosmall")){
                  Bundle bundle = new Bundle();
                  bundle.putString("id", data.getId()+"");
                  bundle.putString("cid", "10");
                  bundle.putString("title", data.getName());
                  SharedFragmentActivity.startFragmentActivity(getContext(), HomeVedioSmallFragment.class, bundle);
              }
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        tv_local = findViewById(R.id.tv_local);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_vedio_title_item_item;
    }
}
