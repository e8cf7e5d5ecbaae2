/*
 * Binds one video news entry into a list row: creation time, tag, comment count, a read count with
 * optional duration, a thumbnail and an inline player. onFinishAddView looks up the child views,
 * and onReceiveData fills them and saves the entry and context for later clicks. Tapping play logs
 * an analytics event, reports the view to the server and then starts playback. Tapping comment
 * opens the entry's action target, and tapping share opens a share dialog built from the saved
 * entry.
 */
package com.im.zhsy.item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;
import com.im.zhsy.view.jzvd.VideoStateListenerAdapter;
import com.umeng.analytics.MobclickAgent;

public class HomeVedioItem extends BaseCustomLayout implements DataReceiver<NewsContent>, View.OnClickListener {


    /**
     * Saved by onReceiveData so that onClick and the play listener act on the entry this row
     * currently shows.
     */
    private NewsContent data;
    private MyJZVideoPlayerStandard player;
    TextView tv_time;
    TextView tv_comment;
    TextView tv_share;
    TextView tv_tag;
    private String TAG;
    int width, height;
    int position;

    /**
     * Set only in onReceiveData, not in the constructors, so onClick depends on a bind having
     * happened first.
     */
    protected Context context;


    public HomeVedioItem(Context context) {
        super(context);

    }

    public HomeVedioItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeVedioItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * All binding runs inside one try block. If a step throws, for example when creation time or
     * video length does not parse as a number, the trace is printed and the remaining views keep
     * their earlier content.
     */
    @Override
    public void onReceiveData(final NewsContent data, Context context) {
        try {
            this.data = data;
            this.context = context;
            tv_tag.setText(data.getLabelsname());
            // Creation time is parsed as a long before being formatted, so a non-numeric value
            // throws here and stops the bind.
            tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())) + "");
            player.setUp(data.getMediaurl(), data.getTitle(), Jzvd.SCREEN_WINDOW_LIST);
            // An empty video length counts as 0. Otherwise it is parsed as an int, and the play
            // listener also captures it.
            final int video_length =TextUtils.isEmpty(data.getExtral_parm().getVideo_length()) ? 0 : Integer.valueOf(data.getExtral_parm().getVideo_length());
            // The length is divided by 1000 before formatting, so a stored 125000 becomes 125
            // seconds. Without a length, the label shows only the read count followed by "次".
            if(video_length>0){
                player.tv_count.setText(StringUtils.getReadCount(data.getRead())+" | "+StringUtils.secToTime(video_length/1000));
            }else {
                player.tv_count.setText(StringUtils.getReadCount(data.getRead())+"次");
            }
            player.setAllControlsVisiblity(VISIBLE, GONE, VISIBLE, GONE, VISIBLE, VISIBLE, GONE, VISIBLE);
            // Appends an OSS image-processing query asking for a 500x300 fill resize of the
            // thumbnail.
            player.thumbImageView.setImageURI(Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_300"));
            // A new listener is installed on every bind and replaces the last one, so a recycled
            // row reports the entry it now shows.
            player.setVideoStateListener(new VideoStateListenerAdapter() {
                @Override
                public void onStartClick() {
                    MobclickAgent.onEvent(context, "click_home_vedio");

                    // Sends the content id and the player's current duration. The flag is true
                    // when no video length was known.
                    HttpUtil.instance.vedioRead(data.getContentid() + "", player.getDuration(),video_length<=0);//视频播放
                    player.startVideo();
                }
            });
            tv_comment.setText(data.getComments() + "");
        }catch (Exception e){

            e.printStackTrace();
        }
    }


    @Override
    protected void onFinishAddView() {
        // Every view used by onReceiveData and onClick is resolved here, so this has to run before
        // any bind.
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        player = (MyJZVideoPlayerStandard) findViewById(R.id.player);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_comment.setOnClickListener(this);
        tv_share.setOnClickListener(this);


    }


    /**
     * Both branches read data and context, which exist only after onReceiveData has run.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_comment) {
            JumpFragmentUtil.instance.startActivity(context, data.getActions());
        } else if (view.getId() == R.id.tv_share) {
            // The share dialog needs an Activity, so the context given to onReceiveData must be
            // one or this cast throws.
            Activity mActivity = (Activity) context;
            ShareDialog shareDialog = new ShareDialog(mActivity, data.getTitle(), data.getTitle(), data.getThumb(), data.getShare_url(), R.style.dialog_center, data.getActions());
            shareDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_vedio_item_item;
    }
}
