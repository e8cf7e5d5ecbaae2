/*
 * Lays out a fixed grid of seven images from a list of URL strings and opens a full image list
 * when any of them is tapped. onFinishAddView finds the seven views. onReceiveData then loads each
 * view from the list entry at the same position and gives it a click handler. Each handler builds
 * the same kind of bundle and differs only in which entry it names as the starting image.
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

public class SeveenImageItem extends BaseCustomLayout implements
        DataReceiver<List<String>> {
    public SeveenImageItem(Context context) {
        super(context);
    }

    public SeveenImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeveenImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    private SimpleDraweeView iv_four;
    private SimpleDraweeView iv_five;
    private SimpleDraweeView iv_six;
    private SimpleDraweeView iv_seveen;
    /**
     * The list must hold at least seven entries, because indexes 0 through 6 are read without a
     * check. A six-item list throws IndexOutOfBoundsException at list.get(6), after the first six
     * views have already been given their images.
     */
    @Override
    public void onReceiveData(final  List<String> list, Context context) {
        // A resize query is appended to each URL so the image server returns a filled image at a
        // set width. The first image asks for width 500 and the other six for width 300. For an
        // entry a.jpg, the request becomes a.jpg?x-oss-process=image/resize,m_fill,w_500.
        iv_one.setImageURI(Uri.parse(list.get(0)+ "?x-oss-process=image/resize,m_fill,w_500"));
        iv_two.setImageURI(Uri.parse(list.get(1)+ "?x-oss-process=image/resize,m_fill,w_300"));
        iv_three.setImageURI(Uri.parse(list.get(2)+ "?x-oss-process=image/resize,m_fill,w_300"));
        iv_four.setImageURI(Uri.parse(list.get(3)+ "?x-oss-process=image/resize,m_fill,w_300"));
        iv_five.setImageURI(Uri.parse(list.get(4)+ "?x-oss-process=image/resize,m_fill,w_300"));
        iv_six.setImageURI(Uri.parse(list.get(5)+ "?x-oss-process=image/resize,m_fill,w_300"));
        iv_seveen.setImageURI(Uri.parse(list.get(6)+ "?x-oss-process=image/resize,m_fill,w_300"));

        iv_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The viewer gets the plain list entry, not the resized URL shown in the grid.
                bundle.putString("url",list.get(0));
                // putStringArrayList needs an ArrayList, so the bound list is copied into one. The
                // copy is made at tap time, so it reflects the list's contents when tapped, not
                // when bound.
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });
        iv_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Works like the first handler but starts the viewer at the second entry; the five
                // handlers below follow the same pattern for indexes 2 to 6.
                bundle.putString("url",list.get(1));
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });
        iv_three.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",list.get(2));
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });

        iv_four.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",list.get(3));
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });
        iv_five.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",list.get(4));
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });
        iv_six.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",list.get(5));
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });
        iv_seveen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",list.get(6));
                bundle.putStringArrayList("data", new ArrayList<String>(list));
                SharedFragmentActivity.startFragmentActivity(getContext(),ImageListFragment.class,bundle);
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        iv_one=findViewById(R.id.iv_one);
        iv_two=findViewById(R.id.iv_two);
        iv_three=findViewById(R.id.iv_three);
        iv_four=findViewById(R.id.iv_four);
        iv_five=findViewById(R.id.iv_five);
        iv_six=findViewById(R.id.iv_six);
        iv_seveen=findViewById(R.id.iv_seveen);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seveenimage_item_item;
    }
}
