/*
 * Binds one activity notice to a list row: the sender's avatar, a thumbnail, a time, and a name
 * line, type icon and content text chosen by the item's module value. onFinishAddView looks up
 * every child view, so it has to run before onReceiveData, which uses those views without null
 * checks. Tapping the user row builds an ActionInfo for the sender's uid and hands it to
 * JumpFragmentUtil.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.TimeUtil;

public class CircleUserReplyItem extends BaseCustomLayout implements DataReceiver<CircleUserLookInfo> {
    SimpleDraweeView iv_logo;
    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_content;
    TextView tv_time;
    ImageView iv_type;
    RelativeLayout rl_user;
    /**
     * Set by every constructor, but onReceiveData uses its own context parameter, including inside
     * the click listener.
     */
    protected Context context;

    public CircleUserReplyItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleUserReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleUserReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(final CircleUserLookInfo data, final Context context) {
        iv_user.setImageURI(Uri.parse(data.getTheadpic()));
        // getModule() is called with equals on the returned value, so a null module throws; a
        // value other than the three listed leaves tv_name, iv_type and tv_content as they were
        // before this call.
        if (data.getModule().equals("dynamicview")) {
            tv_name.setText(data.getTnickname() + "访问过您的主页");
            // Clearing the icon and content here stops an earlier binding's values from staying
            // visible on a view notice.
            iv_type.setImageDrawable(null);
            tv_content.setText("");
        } else if (data.getModule().equals("dynamicpraise")) {
            tv_name.setText(data.getTnickname() + "赞过您");
            iv_type.setImageResource(R.drawable.icon_circle_user_zan_checked);
            tv_content.setText(Html.fromHtml(data.getDescription()));
        } else if (data.getModule().equals("dynamicreply")) {
            tv_name.setText(data.getTnickname() + "评论了您的动态");
            iv_type.setImageResource(R.drawable.icon_circle_user_reply_checked);
            // The title is wrapped in #…# inside bold and teletype font tags, and the description
            // gets its own font tag, so one Html.fromHtml call renders both parts in the tv_282828
            // colour.
            String title = "<b><tt><font color='" + context.getResources().getColor(R.color.tv_282828) + "'>" + "#" + data.getTitle() + "#</font>" + "</tt></b>";
            String reply = "<font color='" + context.getResources().getColor(R.color.tv_282828) + "'>" + data.getDescription() + "</font>";
            tv_content.setText(Html.fromHtml(title + reply));
        }
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        // update_time is parsed with Long.valueOf, so a null or non-numeric string throws
        // NumberFormatException before the listener below is set.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getUpdate_time())));
        // The anonymous listener captures this call's data, so binding the row again replaces it
        // with a listener for the new item's uid.
        rl_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo info = new ActionInfo();
                info.setContentid(data.getUid());
                info.setActiontype(ActionInfo.个人详情);
                info.setType("0");
                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        // Runs once the layout from getLayoutId is in place; each cast must match the view type
        // declared for that id.
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_type = (ImageView) findViewById(R.id.iv_type);
        rl_user = (RelativeLayout) findViewById(R.id.rl_user);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_user_reply_item_item;
    }
}
