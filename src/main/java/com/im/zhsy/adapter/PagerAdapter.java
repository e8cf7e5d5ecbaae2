/*
 * Supplies fragment pages for a tabbed pager. The title list gives the page count and each page's
 * title, and the block value chooses which kind of fragment getItem builds for a position. Only
 * the four-argument constructor supplies the block list, which the forum block reads to pick a
 * value for each page.
 */
package com.im.zhsy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.im.zhsy.Constant;
import com.im.zhsy.fragment.BBSPagerFragment;
import com.im.zhsy.fragment.ImagePagerFragment;
import com.im.zhsy.fragment.MovieFanFragment;
import com.im.zhsy.fragment.MovieNewsFragment;
import com.im.zhsy.fragment.MovieTheatreFragment;
import com.im.zhsy.fragment.NewsPageFragment;
import com.im.zhsy.fragment.WZListFragment;
import com.im.zhsy.fragment.WZSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {
	List<String> mTitle = new ArrayList<String>();
	/**
	 * Constructors without a block argument leave this at 0, and getItem's switch then follows
	 * whichever case matches 0.
	 */
	private int mBlock = 0;
	private List<Integer> mBlockList;

	public PagerAdapter(FragmentManager fm, List<String> title) {
		super(fm);
		mTitle = title;
	}

	public PagerAdapter(FragmentManager fm, List<String> title, int block) {
		super(fm);
		mTitle = title;
		mBlock = block;
	}

	/**
	 * Leaves the title list empty, so the pager has no pages.
	 */
	public PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public PagerAdapter(FragmentManager fm, List<String> title, int block, List<Integer> blocklist) {
		super(fm);
		mTitle = title;
		mBlock = block;
		mBlockList = blocklist;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The position must be within the title list.
		return mTitle.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		// 按板块创建对应的页面
		switch (mBlock) {
		case Constant.BLOCK_TYPE_NEWS:
			return NewsPageFragment.newInstance(position);
		case Constant.BLOCK_TYPE_PICTURE:
			return ImagePagerFragment.newInstance(position);
		case Constant.BLOCK_TYPE_WZ:
			// In this block the third page is the search screen and every other page is a list
			// fragment given its position.
			if (position == 2) {
				return new WZSearchFragment();
			} else {
				return WZListFragment.newInstance(position);
			}
		case Constant.BLOCK_TYPE_BBS:
			// Needs the block list from the four-argument constructor, with an entry for every
			// page position.
			return BBSPagerFragment.newInstance(mBlockList.get(position));
		case Constant.BLOCK_TYPE_MOVIE:
			// Only positions 0 to 2 build a fragment; any other position falls through to the
			// default and null is returned.
			switch (position) {
			case 0:
				return MovieNewsFragment.newInstance();
			case 1:
				return new MovieTheatreFragment();
			case 2:
				return new MovieFanFragment();
			}
		default:
		}
		// A block that matches no case also ends here and returns null.
		return null;
	}

	@Override
	public int getCount() {
		// 页数
		return mTitle.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

}
