/*
 * Declares a RecyclerView adapter that reports zero items and a single view type, so the list it
 * backs stays empty; the context passed to the constructor is not kept.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ChatAdapter(Context context) {
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to view type 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }
}
