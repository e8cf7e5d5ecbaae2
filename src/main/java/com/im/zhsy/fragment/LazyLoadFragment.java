package com.im.zhsy.fragment;

import androidx.fragment.app.Fragment;

/**
 * Calls onFragmentFirstVisible once per creation, the first time the fragment is resumed while
 * shown to the user (visible hint set by a pager, and not hidden).
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        dispatchFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pager may add the same instance again: it then loads again when first shown.
        isFirstVisible = true;
    }

    private void dispatchFirstVisible() {
        if (isFirstVisible && getUserVisibleHint() && !isHidden() && getView() != null) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentFirstVisible() {
    }
}
