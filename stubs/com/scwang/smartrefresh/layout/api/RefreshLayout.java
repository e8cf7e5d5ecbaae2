package com.scwang.smartrefresh.layout.api;

/**
 * Small working replacement for SmartRefreshLayout 1.x's RefreshLayout, written from this app's
 * calls; not the original library.
 */
public interface RefreshLayout {
    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();
}
