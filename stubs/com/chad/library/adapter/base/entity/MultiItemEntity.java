package com.chad.library.adapter.base.entity;

/**
 * Small working replacement for BaseRecyclerViewAdapterHelper's MultiItemEntity, written from this app's calls; not the original library.
 * An item that names its own row type.
 */
public interface MultiItemEntity {
    int getItemType();
}
