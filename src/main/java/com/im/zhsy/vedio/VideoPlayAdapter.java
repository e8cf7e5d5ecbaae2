/*
 * Base for RecyclerView adapters that also receive page-change callbacks.
 */
package com.im.zhsy.vedio;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoPlayAdapter<T extends RecyclerView.ViewHolder> 
extends RecyclerView.Adapter<T> implements OnPageChangeListener {

}
