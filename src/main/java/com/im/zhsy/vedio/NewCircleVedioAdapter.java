/*
 * Runs a vertical video feed of CircleInfo items in which only the selected page plays. One
 * VideoPlayer and one JZTextureView are created with the adapter and shared by every page. When
 * onPageSelected reports a page, playVideo moves the texture view into that page's video frame,
 * points the player's state callbacks at that page's cover, spinner and play icon, and prepares
 * the item's video URL. Row contents come from the one registered NewCircleVedioItemProvider, and
 * release frees the shared player when the feed is done.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.view.jzvd.JZTextureView;

import java.util.List;

/**
 * 类描述 用于视频流数据类型的实现
 */
public class NewCircleVedioAdapter extends MultipleItemRvAdapter<CircleInfo, BaseViewHolder> implements OnPageChangeListener {

    Context context;
    List<CircleInfo> data;

    public NewCircleVedioAdapter(List<CircleInfo> data, Context context) {
        super(data);
        this.context = context;
        this.data = data;

        // Built once per adapter and reused for all pages; playVideo only re-parents the surface
        // and re-targets the callbacks.
        videoPlayer = new VideoPlayer();
        textureView = new JZTextureView(context);
        videoPlayer.setTextureView(textureView);
        finishInitialize();
    }

    private JZTextureView textureView;
    private VideoPlayer videoPlayer;
    /**
     * Index into data of the page now playing; onPageSelected writes it before playVideo reads it.
     */
    private int currentPos;

    private void playVideo(View view) {
        final VideoLoadingProgressbar pbLoading = view.findViewById(R.id.pbLoading);
        final SimpleDraweeView iv_logo = view.findViewById(R.id.iv_logo);
        final FrameLayout layout = view.findViewById(R.id.fl_vedio);
        final ImageView iv_play = view.findViewById(R.id.iv_play);

        pbLoading.setVisibility(View.VISIBLE);
        // The player is reset while the previous page's listener is still attached; the new page's
        // listener is installed only afterwards.
        videoPlayer.reset();
        pbLoading.setVisibility(View.VISIBLE);
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onReset() {
                iv_logo.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRenderingStart() {
                // The cover stays visible until the first frame renders, so the thumbnail shows
                // while the video loads.
                iv_logo.setVisibility(View.GONE);
                pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPause() {
                pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                iv_logo.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                // Restarting on completion makes each video loop until another page is selected or
                // the user taps to pause.
                videoPlayer.start();
            }

            @Override
            public void onVedioScreen(int vedioWidth, int vedioHeight) {
                textureView.setVideoSize(vedioWidth, vedioHeight);
            }

            @Override
            public void onProgressUpdate(float precent) {
            }
        });
        // A view can have only one parent, so the shared surface is detached from the previous
        // page's frame before being added here; if it is already in this frame, nothing is moved.
        if (textureView.getParent() != layout){ //判断是否被移除
            if (textureView.getParent() != null) {
                (((FrameLayout) textureView.getParent())).removeView(textureView);
            }
            layout.addView(textureView);
        }
        // currentPos must be a valid index into data, or get throws here.
        videoPlayer.setDataSource(data.get(currentPos).getVideos());
        videoPlayer.prepare();
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the frame toggles playback: pausing shows the play icon and resuming
                // hides it.
                if (videoPlayer.isPlaying()) {
                    iv_play.setVisibility(View.VISIBLE);
                    videoPlayer.pause();
                } else {
                    videoPlayer.start();
                    iv_play.setVisibility(View.GONE);
                }
            }
        });
    }

    //注册paramProvider，每种实体类型必须有一个id唯一的provider
    @Override
    protected int getViewType(CircleInfo circleInfo) {
        // Every item maps to view type 0, which matches the only provider registered below.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NewCircleVedioItemProvider(context));
    }

    public void release() {
        videoPlayer.release();
    }

    @Override
    public void onPageSelected(int i, View root) {
        // The position is stored first because playVideo reads currentPos to choose the URL.
        currentPos = i;
        playVideo(root);
    }
}
