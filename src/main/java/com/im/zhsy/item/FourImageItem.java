/*
 * Shows four remote images in a fixed layout and opens a full image list when any of them is
 * tapped. onFinishAddView looks up the four SimpleDraweeView children from the layout named by
 * getLayoutId, and onReceiveData later fills them from a list of URL strings and wires their
 * clicks. Each click hands the tapped URL and the whole list to ImageListFragment through
 * SharedFragmentActivity, so all four listeners share the same received list.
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

public class FourImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {
    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    private SimpleDraweeView iv_four;


    public FourImageItem(Context context) {
        super(context);

    }

    public FourImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onReceiveData(final List<String> data, Context context) {
        // The first image gets a resize suffix for width 600 and the other three for width 300.
        // The list must hold at least four entries, since indexes 0 to 3 are read without a size
        // check and a shorter list throws IndexOutOfBoundsException.
        Uri uri_one = Uri.parse(data.get(0) + "?x-oss-process=image/resize,m_fill,w_600");
        Uri uri_two = Uri.parse(data.get(1) + "?x-oss-process=image/resize,m_fill,w_300");
        Uri uri_three = Uri.parse(data.get(2) + "?x-oss-process=image/resize,m_fill,w_300");
        Uri uri_four = Uri.parse(data.get(3) + "?x-oss-process=image/resize,m_fill,w_300");

        // These fields stay null until onFinishAddView has run, so data must not arrive before the
        // views are looked up.
        iv_one.setImageURI(uri_one);
        iv_two.setImageURI(uri_two);
        iv_three.setImageURI(uri_three);
        iv_four.setImageURI(uri_four);

        // The bundle carries the URL without the resize suffix as url, so the opened list gets the
        // plain address rather than the resized one.
        iv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url",data.get(0));
                // putStringArrayList takes an ArrayList, so the incoming List is copied into one,
                // and each tap makes a fresh copy.
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class,bundle);
            }
        });
        iv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url",data.get(1));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class,bundle);
            }
        });
        iv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url",data.get(2));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class,bundle);
            }
        });
        iv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url",data.get(3));
                bundle.putStringArrayList("data", new ArrayList<>(data));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class,bundle);
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        iv_one = (SimpleDraweeView) findViewById(R.id.iv_one);
        iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
        iv_three = (SimpleDraweeView) findViewById(R.id.iv_three);
        iv_four = (SimpleDraweeView) findViewById(R.id.iv_four);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fourimage_item_item;
    }
}
