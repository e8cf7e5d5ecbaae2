/*
 * Shows a fixed grid of eight images from a list of URL strings and opens a full image list when
 * one is tapped. onFinishAddView binds the eight views in layout order. onReceiveData maps list
 * index 0 through 7 onto them and gives each one a click handler. Each handler opens
 * ImageListFragment through SharedFragmentActivity with the tapped image's URL and the whole list.
 * The thumbnails request a resized copy of each image, while the handlers pass the unmodified URLs
 * on.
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
 * The list is used by position, so it needs at least eight entries or get throws
 * IndexOutOfBoundsException; entries past index 7 appear only in the list sent on click.
 */
public class EightImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {

    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    private SimpleDraweeView iv_four;
    private SimpleDraweeView iv_five;
    private SimpleDraweeView iv_six;
    private SimpleDraweeView iv_seveen;
    private SimpleDraweeView iv_eight;

    public EightImageItem(Context context) {
        super(context);
    }

    public EightImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EightImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onReceiveData(final List<String> data, Context context) {
        // Appends an image-processing query that asks the image server for a fill-mode copy 300
        // pixels wide, so the grid downloads small thumbnails rather than the originals.
        iv_one.setImageURI(Uri.parse(data.get(0) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_two.setImageURI(Uri.parse(data.get(1) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_three.setImageURI(Uri.parse(data.get(2) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_four.setImageURI(Uri.parse(data.get(3) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_five.setImageURI(Uri.parse(data.get(4) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_six.setImageURI(Uri.parse(data.get(5) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_seveen.setImageURI(Uri.parse(data.get(6) + "?x-oss-process=image/resize,m_fill,w_300"));
        iv_eight.setImageURI(Uri.parse(data.get(7) + "?x-oss-process=image/resize,m_fill,w_300"));
        // The data parameter is final so the anonymous listeners can capture it. Rebinding the
        // view replaces all eight listeners, so taps always refer to the latest list.
        iv_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // url names the tapped image, so the viewer can start at it; index 0 pairs with
                // iv_one, and so on through index 7.
                bundle.putString("url", data.get(0));
                // putStringArrayList requires an ArrayList, so the possibly different List type is
                // copied into a new ArrayList for the bundle.
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        iv_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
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

        iv_six.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(5));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        // iv_seveen keeps its spelling because it must match the R.id.iv_seveen id in the layout.
        iv_seveen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(6));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

        iv_eight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(7));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, bundle);
            }
        });

    }

    /**
     * The ids are looked up in the same order as the list indexes they display, and each one must
     * exist in eightimage_item_item.
     */
    protected void onFinishAddView() {
        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);
        iv_four = findViewById(R.id.iv_four);
        iv_five = findViewById(R.id.iv_five);
        iv_six = findViewById(R.id.iv_six);
        iv_seveen = findViewById(R.id.iv_seveen);
        iv_eight = findViewById(R.id.iv_eight);

    }


    @Override
    protected int getLayoutId() {

        return R.layout.eightimage_item_item;
    }
}
