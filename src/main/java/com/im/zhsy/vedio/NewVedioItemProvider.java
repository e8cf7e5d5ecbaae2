/*
 * Fills one row of the home video feed from a NewsContent item and wires up its buttons. The
 * cover, title, read count and comment count are set directly. Reply, comment and share clicks
 * post events on the EventBus. When the item has a media author, the author strip shows the
 * avatar, name, time and follow icon, and a click opens that author's page; without one, the strip
 * is hidden and only the time is shown.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.event.ShareEvent;
import com.im.zhsy.event.VedioReplyEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述 具体每一条数据的填充
 */
public class NewVedioItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;

    public NewVedioItemProvider(Context context1) {
        context = context1;
    }

    /**
     * Every convert call overwrites these fields, so they hold the last bound row rather than any
     * particular visible one.
     */
    NewsContent data;
    int pos;
    SimpleDraweeView iv_logo;
    FrameLayout fl_vedio;
    VideoLoadingProgressbar pbLoading;

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int pos) {
        this.data = data;
        this.pos = pos;
        iv_logo = helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        helper.setText(R.id.tv_content, data.getTitle());
        // The "" + concatenation turns the numeric counts into strings for setText.
        helper.setText(R.id.tv_read, "" + data.getRead());
        helper.setText(R.id.tv_comment, "" + data.getComments());
        fl_vedio = helper.getView(R.id.fl_vedio);
        pbLoading = helper.getView(R.id.pbLoading);

        //事件点击
        helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reply and comment both post a VedioReplyEvent with the item's actions; the only
                // difference is the REPLY versus COMMENT type.
                EventBus.getDefault().post(new VedioReplyEvent(VedioReplyEvent.REPLY, data.getActions()));
            }
        });

        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new VedioReplyEvent(VedioReplyEvent.COMMENT, data.getActions()));
            }
        });

        helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setTitle(data.getTitle());
                // The share description comes from desc, and the share image reuses the cover
                // thumbnail.
                shareInfo.setDes(data.getDesc());
                shareInfo.setUrl(data.getShare_url());
                shareInfo.setImage(data.getThumb());
                EventBus.getDefault().post(new ShareEvent(shareInfo));
            }
        });

        //user设置
        if (data.getMediaauthor() != null) {
            // The author strip is filled only when mediaauthor is non-null, because every value
            // below is read from it.
            helper.setVisible(R.id.rl_user, true);
            SimpleDraweeView iv_user = helper.getView(R.id.iv_user);
            iv_user.setImageURI(Uri.parse(data.getMediaauthor().getHeadpic()));
            ImageView iv_follow = helper.getView(R.id.iv_follow);
            // creatime must parse as a long, or Long.valueOf throws NumberFormatException.
            helper.setText(R.id.tv_username, "@" + data.getMediaauthor().getNickname() + "·" + TimeUtil.getTime(Long.valueOf(data.getCreatime())));
            // A followed value of 0 shows the add icon; any other value shows the reduce icon.
            if (data.getMediaauthor().getFollowed() == 0) { //加关注
                iv_follow.setImageResource(R.drawable.icon_local_add);
            } else {
                iv_follow.setImageResource(R.drawable.icon_local_reduce);
            }

            helper.setOnClickListener(R.id.rl_user, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    // Navigates with actiontype 个人详情 and the author's uid as the content id.
                    actionInfo.setContentid(data.getMediaauthor().getUid());
                    JumpFragmentUtil.instance.startActivity(NewVedioItemProvider.this.context, actionInfo);
                }
            });
        } else {
            // Passing false to setGone hides the strip and removes its space from the layout.
            helper.setGone(R.id.rl_user, false);
            // Without an author, the username line shows only the time, with no "@name·" prefix.
            helper.setText(R.id.tv_username, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        }
    }


    @Override
    public int viewType() {
        // The only view type is 0, which matches what NewMainAdapter.getViewType returns.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.vedio_item_main;
    }
}
