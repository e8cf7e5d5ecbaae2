/*
 * Base fragment for list pages; it supplies an empty onSearch so that only pages with search
 * override it.
 */
package com.im.zhsy.fragment;

import androidx.fragment.app.Fragment;

import com.im.zhsy.utils.ListFragmentListener;

/**
 * 实现ListFragmentListener的Fragment
 */
public class BaseFragment extends Fragment implements ListFragmentListener {

	public BaseFragment() {
	}

	@Override
	public void onSearch(String keywords) {

	}

}
