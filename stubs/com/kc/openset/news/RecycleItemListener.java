// Stand-in for the OpenSet ad SDK, written from this app's calls; not the original library.
package com.kc.openset.news;

public interface RecycleItemListener {
    void onItemClick(int position);
}
