/*
 * Shows a list of tracks in a RecyclerView, one row per track with its title. The rows are
 * inflated from one layout and bound by position. Each row's click listener passes its current
 * adapter position to RecycleItemListener. A null list shows no rows.
 */
package com.kc.openset.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.news.RecycleItemListener;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * One row per track showing its title; a tap passes the row's position to the item listener. A
 * null list shows no rows.
 */
public class XmlyTrackAdapter extends RecyclerView.Adapter<XmlyTrackAdapter.ViewHolder> {

    public final List<Track> tracks;
    public final RecycleItemListener itemListener;

    public XmlyTrackAdapter(List<Track> tracks, RecycleItemListener itemListener) {
        this.tracks = tracks;
        this.itemListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_xmly_track, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This is only reached when getItemCount is above zero, so the list is non-null here.
        holder.title.setText(tracks.get(position).getTrackTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than at bind time, so it follows rows that
                // have moved since binding. RecyclerView gives -1 for a row that has been removed.
                itemListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the title view once per holder so each bind can reuse it.
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
