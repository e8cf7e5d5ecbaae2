/*
 * Shows three remote images from a list of URL strings, and tapping one opens a full image list
 * starting at that image. onFinishAddView assigns the three view fields, and onReceiveData needs
 * them in place to load each slot and set its click handler. It follows the same pattern as the
 * other multi-image items, with list indices 0 to 2.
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

public class ThreeImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {

	/**
	 * Null until onFinishAddView runs; slot order matches list indices 0, 1 and 2.
	 */
	private SimpleDraweeView iv_one, iv_two, iv_three;

	public ThreeImageItem(Context context) {
		super(context);
	}

	public ThreeImageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThreeImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.threeimage_item_item;
	}

	@Override
	protected void onFinishAddView() {
		iv_one = (SimpleDraweeView) findViewById(R.id.iv_one);
		iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
		iv_three = (SimpleDraweeView) findViewById(R.id.iv_three);
	}

	@Override
	public void onReceiveData(final List<String> list, Context context) {
		// A list shorter than three throws IndexOutOfBoundsException here. Each URL gets a resize
		// query asking for a 300-pixel-wide fill-cropped thumbnail.
		iv_one.setImageURI(Uri.parse(list.get(0) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_two.setImageURI(Uri.parse(list.get(1) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_three.setImageURI(Uri.parse(list.get(2) + "?x-oss-process=image/resize,m_fill,w_300"));

		// Handlers capture the bound list, so each tap sees the list from the latest bind.
		iv_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// The bundle carries the unsuffixed URL, so the full-size image opens, plus an
				// ArrayList copy of every entry, as putStringArrayList requires.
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
		iv_three.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putString("url", list.get(2));
				b.putStringArrayList("data", new ArrayList<>(list));
				SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, b);
			}
		});
	}

}
