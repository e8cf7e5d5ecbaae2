/*
 * Plays the video of the selected page with one VideoPlayer and one TextureView shared by all
 * pages. Binding only sets each page's cover image and title; onPageSelected wraps the page's view
 * in a holder, resets the player, moves the TextureView into that page's container and prepares
 * the page's media url. A state listener swaps the cover and loading indicator for the current
 * page and restarts playback on completion, so videos loop. release frees the player.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends VideoPlayAdapter<MainAdapter.ViewHolder> {

    private Context mContext;
    /**
     * A View can have only one parent, so this single surface is detached from the old page before
     * being added to the new one.
     */
    private TextureView textureView;
    private VideoPlayer videoPlayer;
    /**
     * The state listener reads this field when each callback fires, so callbacks update whichever
     * page is current at that moment.
     */
    private ViewHolder mCurrentHolder;
    private int mCurrentPosition;
    private List<NewsContent> list = new ArrayList<>();


    public MainAdapter(Context mContext, List<NewsContent> list) {
        this.mContext = mContext;
        this.list = list;

        videoPlayer = new VideoPlayer();
        textureView = new TextureView(mContext);
        videoPlayer.setTextureView(textureView);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.vedio_item_main, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The thumbnail is the cover shown until rendering starts and again after reset or stop.
        holder.iv_logo.setImageURI(Uri.parse(list.get(position).getThumb()));
        holder.tv_content.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onPageSelected(int position, View itemView) {
        mCurrentPosition = position;
        // A fresh holder over the given item view reaches that page's children without the
        // recycler's own holder instance.
        mCurrentHolder = new ViewHolder(itemView);
        playVideo(position);
    }

    private void playVideo(final int position) {
        // Reset comes first so the previous page's playback stops before a new source is set.
        videoPlayer.reset();
        mCurrentHolder.pbLoading.setVisibility(View.VISIBLE);
        VideoPlayer.OnStateChangeListener listener = new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onReset() {
                mCurrentHolder.iv_logo.setVisibility(View.VISIBLE);
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRenderingStart() {
                mCurrentHolder.iv_logo.setVisibility(View.GONE);
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            }


            @Override
            public void onPause() {
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                mCurrentHolder.iv_logo.setVisibility(View.VISIBLE);
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                // Starting again on completion makes each video loop.
                videoPlayer.start();
            }
            @Override
            public void onProgressUpdate(float progress) {
            }

            @Override
            public void onVedioScreen(int width, int height) {

            }
        };

        videoPlayer.setOnStateChangeListener(listener);
        // Moves the surface only when needed, e.g. going from page 1 to page 2 removes it from
        // page 1's container and adds it to page 2's; reselecting the same page leaves it in
        // place.
        if (textureView.getParent() != mCurrentHolder.flVideo) {
            if (textureView.getParent() != null) {
                // The cast holds because only flVideo containers ever receive the surface.
                FrameLayout vp = (FrameLayout) textureView.getParent();
                vp.removeView(textureView);
            }
            mCurrentHolder.flVideo.addView(textureView);
        }
        // The source must be set before prepare.
        videoPlayer.setDataSource(list.get(position).getMediaurl());
        videoPlayer.prepare();
    }

    public void release() {
        videoPlayer.release();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flVideo;
        private SimpleDraweeView iv_logo;
        private VideoLoadingProgressbar pbLoading;
        private TextView tv_content;

        ViewHolder(View itemView) {
            super(itemView);
            flVideo = (FrameLayout) itemView.findViewById(R.id.fl_vedio);
            iv_logo = (SimpleDraweeView) itemView.findViewById(R.id.iv_logo);
            pbLoading = (VideoLoadingProgressbar) itemView.findViewById(R.id.pbLoading);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);


        }
    }
}
