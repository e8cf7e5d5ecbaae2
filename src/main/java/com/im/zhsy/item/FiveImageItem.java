/*
 * Shows a grid of five images from a list of URL strings and opens a full image list on a tap.
 * onFinishAddView binds the five views in layout order. onReceiveData maps list indexes 0 through
 * 4 onto them, loading each thumbnail with a 300-pixel-wide resize query. It also gives each view
 * a click handler that opens ImageListFragment through SharedFragmentActivity. Each handler passes
 * the tapped image's raw URL as url and a copy of the whole list as data.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.ImageListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The list must hold at least five entries, or get throws IndexOutOfBoundsException; entries after
 * index 4 are passed on click but never drawn.
 */
public class FiveImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {

    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    private SimpleDraweeView iv_four;
    private SimpleDraweeView iv_five;

    public FiveImageItem(Context context) {
        super(context);
    }

    public FiveImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FiveImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onReceiveData(final List<String> data, Context context) {
        // The query string asks the image server for a fill-mode copy 300 pixels wide, so only the
        // thumbnails are resized and the raw URLs are kept for the viewer.
        iv_one.setImageURI(Uri.parse(data.get(0) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_two.setImageURI(Uri.parse(data.get(1) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_three.setImageURI(Uri.parse(data.get(2) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_four.setImageURI(Uri.parse(data.get(3) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_five.setImageURI(Uri.parse(data.get(4) + "?x-oss-process=image/resize,m_fill,w_300"));

        // data is final and captured by every listener, and a new bind replaces these five
        // listeners so taps follow the current list.
        iv_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(0));
                // Copying by addAll into a new ArrayList gives the same list as the copy
                // constructor used in the other handlers, in the type that putStringArrayList
                // requires.
                ArrayList<String> list_detail = new ArrayList<>();
                list_detail.addAll(data);
                bundle.putStringArrayList("data", list_detail);
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        iv_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The second view passes index 1 as the start image, and the handlers below
                // continue the same pairing up to index 4.
                bundle.putString("url", data.get(1));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        iv_three.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(2));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        iv_four.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(3));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        iv_five.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(4));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

    }

    /**
     * Each id must exist in fiveimage_item_item, and the lookup order matches the list indexes the
     * views show.
     */
    protected void onFinishAddView() {
        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);
        iv_four = findViewById(R.id.iv_four);
        iv_five = findViewById(R.id.iv_five);

    }


    @Override
    protected int getLayoutId() {

        return R.layout.fiveimage_item_item;
    }
}
