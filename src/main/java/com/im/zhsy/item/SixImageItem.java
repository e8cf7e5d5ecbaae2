/*
 * Shows six remote images from a list of URL strings in a fixed grid, and tapping any one opens a
 * full image list. onFinishAddView fills the six view fields and must run before onReceiveData,
 * which loads each slot and attaches its click handler. Slot i shows list entry i with a resize
 * query appended. Its click passes the plain URL and a copy of the whole list to ImageListFragment
 * through SharedFragmentActivity.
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

public class SixImageItem extends BaseCustomLayout implements DataReceiver<List<String>> {

	/**
	 * Null until onFinishAddView runs; slots one to six map to list indices 0 to 5.
	 */
	private SimpleDraweeView iv_one, iv_two, iv_three, iv_four, iv_five , iv_six;

	public SixImageItem(Context context) {
		super(context);
	}

	public SixImageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SixImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutId() {
		// The inflated layout must hold the six ids looked up in onFinishAddView; a missing id
		// leaves its field null.
		return R.layout.siximage_item_item;
	}

	@Override
	protected void onFinishAddView() {
		iv_one = (SimpleDraweeView) findViewById(R.id.iv_one);
		iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
		iv_three = (SimpleDraweeView) findViewById(R.id.iv_three);
		iv_four = (SimpleDraweeView) findViewById(R.id.iv_four);
		iv_five = (SimpleDraweeView) findViewById(R.id.iv_five);
		iv_six = (SimpleDraweeView) findViewById(R.id.iv_six);
	}

	@Override
	public void onReceiveData(final List<String> list, Context context) {
		iv_one.setImageURI(Uri.parse(list.get(0) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_two.setImageURI(Uri.parse(list.get(1) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_three.setImageURI(Uri.parse(list.get(2) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_four.setImageURI(Uri.parse(list.get(3) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_five.setImageURI(Uri.parse(list.get(4) + "?x-oss-process=image/resize,m_fill,w_300"));
		iv_six.setImageURI(Uri.parse(list.get(5) + "?x-oss-process=image/resize,m_fill,w_300"));

		// Listeners are replaced on every bind, so a reused item opens the list it was last given
		// rather than an earlier one.
		iv_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// "url" gets the entry without the resize suffix, so the viewer loads the
				// full-size image. "data" lets it page through all six entries. putStringArrayList
				// takes an ArrayList, hence the copy of the List, made at click time.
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
		iv_four.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putString("url", list.get(3));
				b.putStringArrayList("data", new ArrayList<>(list));
				SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, b);
			}
		});
		iv_five.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putString("url", list.get(4));
				b.putStringArrayList("data", new ArrayList<>(list));
				SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, b);
			}
		});
		iv_six.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putString("url", list.get(5));
				b.putStringArrayList("data", new ArrayList<>(list));
				SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class, b);
			}
		});
	}

}
