/*
 * Shows a live entry with an inline video player. onFinishAddView finds the player and text views,
 * then sizes the player from the screen width and keeps that size in width and height.
 * onReceiveData sets up the first video's URL and thumbnail. Its start-click listener begins
 * playback.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LiveInfoVO;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.jzvd.VideoStateListenerAdapter;

/**
 * 视频播放组件
 */

public class LiveVedioItem extends BaseCustomLayout implements DataReceiver<LiveInfoVO> {

    protected Context context;

    public LiveVedioItem(Context context) {
        super(context);
        this.context = context;
    }

    public LiveVedioItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LiveVedioItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private MyJZVideoPlayerStandard player;
    TextView tv_content;
    TextView tv_time;
    private View line;

    @Override
    public void onReceiveData(LiveInfoVO data, Context context) {
        tv_content.setText(data.getContent());
        tv_time.setText(data.getNickname() + "(直播员)");
        // Only element 0 of getVideo() is used. setUp gets an empty title and the list screen mode
        // Jzvd.SCREEN_WINDOW_LIST.
        player.setUp(data.getVideo().get(0).getUrl(), "", Jzvd.SCREEN_WINDOW_LIST);

        player.thumbImageView.setImageURI(Uri.parse(data.getVideo().get(0).getThumb()));
        // A new listener is attached on every bind. Its onStartClick calls startVideo on this
        // item's player.
        player.setVideoStateListener(new VideoStateListenerAdapter() {
            @Override
            public void onStartClick() {
                player.startVideo();
            }
        });
    }

    private String TAG;

    @Override
    protected void onFinishAddView() {
        player = (MyJZVideoPlayerStandard) findViewById(R.id.player);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        line = findViewById(R.id.line);

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) player.getLayoutParams();
        // The player takes the width from getDensityWidth and three fifths of it minus 30 dp as
        // height. If the width is 1080 and 30 dp is 90 px, the height is 1080*3/5 = 648 minus 90,
        // which is 558. Multiplying before dividing keeps the integer truncation to a single step.
        layoutParams.width = DeviceInfoUtils.getDensityWidth(getContext());
        layoutParams.height = layoutParams.width * 3 / 5 -
                DeviceInfoUtils.fromDipToPx(getContext(),30);
        player.setLayoutParams(layoutParams);
        width = layoutParams.width;
        height = layoutParams.height;
    }

    int width,height;
    int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_vedio_item_item;
    }
}
