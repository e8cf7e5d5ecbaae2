/*
 * Shows two remote images from a list of URL strings, and tapping either opens a full image list
 * on that image. onFinishAddView assigns both view fields, and onReceiveData relies on them to
 * load the thumbnails and attach a click handler to each.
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

public class TwoImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {

	/**
	 * Null until onFinishAddView runs; iv_one and iv_two show list indices 0 and 1.
	 */
	private SimpleDraweeView iv_one, iv_two;

	public TwoImageItem(Context context) {
		super(context);
	}

	public TwoImageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwoImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.twoimage_item_item;
	}

	@Override
	protected void onFinishAddView() {
		iv_one = (SimpleDraweeView) findViewById(R.id.iv_one);
		iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
	}

	@Override
	public void onReceiveData(final List<String> list, Context context) {
		// Needs at least two entries, or it throws IndexOutOfBoundsException before any listener
		// is set. Extra entries are not shown but still travel in the click bundle.
		iv_one.setImageURI(Uri.parse(list.get(0) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_two.setImageURI(Uri.parse(list.get(1) + "?x-oss-process=image/resize,m_fill,w_300"));

		iv_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// The viewer gets the unsuffixed URL for full size and an ArrayList copy of the
				// whole list to page through, since putStringArrayList takes only an ArrayList.
				b.putString("url", list.get(0));
				b.putStringArrayList("data", new ArrayList<>(list));
				SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, b);
			}
		});
		iv_two.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putString("url", list.get(1));
				b.putStringArrayList("data", new ArrayList<>(list));
				SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, b);
			}
		});
	}

}
