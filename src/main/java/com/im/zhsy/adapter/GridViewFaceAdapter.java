/*
 * Supplies a fixed grid of face images from two parallel arrays. Index i pairs the drawable
 * FACE_IDS[i] with the text FACE_TEXTS[i]. getItem returns the text, and each cell's tag carries
 * it too.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.im.zhsy.R;

/**
 * Face grid of the comment dialog. getItemId gives a face's drawable id, and each cell's tag holds
 * the emoji text that the face stands for in the comment.
 */
public class GridViewFaceAdapter extends BaseAdapter {

	/**
	 * Parallel to FACE_TEXTS. getCount uses this length, so both arrays must be the same size.
	 */
	private static final int[] FACE_IDS = {R.drawable.face_smile, R.drawable.face_laugh,
			R.drawable.face_wink, R.drawable.face_love, R.drawable.face_cool,
			R.drawable.face_surprise, R.drawable.face_sad, R.drawable.face_angry};
	private static final String[] FACE_TEXTS = {"\uD83D\uDE0A", "\uD83D\uDE04", "\uD83D\uDE09",
			"\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE20"};

	private Context mContext;

	public GridViewFaceAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return FACE_IDS.length;
	}

	@Override
	public Object getItem(int position) {
		return FACE_TEXTS[position];
	}

	@Override
	public long getItemId(int position) {
		// The row id is the face's drawable resource id, widened to long.
		return FACE_IDS[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid offers one; only new cells get size and scale set.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(mContext);
			// 40 dp in pixels: at density 2.0 a cell is 80 by 80 px.
			int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		imageView.setImageResource(FACE_IDS[position]);
		// Set on every call, because a recycled cell still carries the previous face's text.
		imageView.setTag(FACE_TEXTS[position]);
		return imageView;
	}
}
