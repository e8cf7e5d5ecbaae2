/*
 * Runs the home short-video feed of NewsContent items so that only the selected page plays. One
 * VideoPlayer renders into one JZTextureView; both are created with the adapter and reused. On
 * each onPageSelected the surface moves into that page's frame, the player's callbacks are pointed
 * at that page's cover, spinner and play icon, and the item's media URL is prepared. A READ
 * VedioReplyEvent is then posted with the item's actions and two length values. Rows are filled by
 * NewVedioItemProvider, and release frees the player.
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
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.view.jzvd.JZTextureView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述 用于视频流数据类型的实现--主页短视频流
 */
public class NewMainAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> implements OnPageChangeListener {

    Context context;
    List<NewsContent> data;

    public NewMainAdapter(List<NewsContent> data, Context context) {
        super(data);
        this.context = context;
        this.data = data;

        // A single player and surface are shared by every page of this adapter.
        videoPlayer = new VideoPlayer();
        textureView = new JZTextureView(context);
        videoPlayer.setTextureView(textureView);
        finishInitialize();
    }

    private JZTextureView textureView;
    private VideoPlayer videoPlayer;
    /**
     * Index of the playing item in data; onPageSelected writes it before anything reads it.
     */
    private int currentPos;

    private void playVideo(View view) {
        final VideoLoadingProgressbar pbLoading = view.findViewById(R.id.pbLoading);
        final SimpleDraweeView iv_logo = view.findViewById(R.id.iv_logo);
        final FrameLayout layout = view.findViewById(R.id.fl_vedio);
        final ImageView iv_play = view.findViewById(R.id.iv_play);

        pbLoading.setVisibility(View.VISIBLE);
        // reset runs before setOnStateChangeListener, so the previous page's listener is still
        // attached while the player resets.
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
                // The thumbnail is hidden only once the first frame renders, so it stays on screen
                // during loading.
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
                // Restarting on completion loops the video until the page changes.
                videoPlayer.start();
            }

            @Override
            public void onVedioScreen(int vedioWidth, int vedioHeight) {
                // The decoded video size is passed to the texture view, which sizes the picture
                // from it.
                textureView.setVideoSize(vedioWidth, vedioHeight);
            }

            @Override
            public void onProgressUpdate(float precent) {
            }
        });
        // The surface is detached from any other page's frame before being added to this one; if
        // it is already here, nothing moves.
        if (textureView.getParent() != layout){ //判断是否被移除
            if (textureView.getParent() != null) {
                (((FrameLayout) textureView.getParent())).removeView(textureView);
            }
            layout.addView(textureView);
        }
        videoPlayer.setDataSource(data.get(currentPos).getMediaurl());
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
    protected int getViewType(NewsContent newsContent) {
        // Every item maps to view type 0, which matches the single provider registered below.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NewVedioItemProvider(context));
    }

    public void release() {
        videoPlayer.release();
    }

    @Override
    public void onPageSelected(int i, View root) {
        currentPos = i;
        playVideo(root);
        // video_length must be an integer string, or Integer.valueOf throws NumberFormatException;
        // for example, "15" yields 15.
        int time = Integer.valueOf(data.get(currentPos).getExtral_parm().getVideo_length());
        // The player's duration is read right after playVideo called prepare, and it is sent
        // together with the length from the item's extra parameters.
        EventBus.getDefault().post(new VedioReplyEvent(VedioReplyEvent.READ, data.get(currentPos).getActions(),videoPlayer.getDuration(),time));
    }
}
