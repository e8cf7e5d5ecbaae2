/*
 * Binds one CircleUserLookInfo as a row of the NewCircleUserLookListAdapter.REPLY type. The module
 * value picks the sentence placed in the name view, the HTML content text and the small type icon.
 * The row also shows the avatar, the update time and a thumbnail. Tapping the user area opens that
 * user's detail page through JumpFragmentUtil.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleUserLookListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleUserLookInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.TimeUtil;

public class CircleUserReplyItemProvider extends BaseItemProvider<CircleUserLookInfo, BaseViewHolder> {

    Context context;

    public CircleUserReplyItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public int viewType() {
        return NewCircleUserLookListAdapter.REPLY;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_user_reply_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final CircleUserLookInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setImageURI(Uri.parse(data.getTheadpic()));
        // This plain nickname stays only for unknown modules; each of the three handled modules
        // overwrites tv_name with a full sentence below.
        helper.setText(R.id.tv_name, data.getTnickname());
        // The module must be non-null. "dynamicview" clears both tv_content and iv_type, so
        // neither keeps a previous value.
        if (data.getModule().equals("dynamicview")) {
            helper.setText(R.id.tv_name, data.getTnickname() + "访问过您的主页");
            helper.setText(R.id.tv_content, "");
            ((ImageView) helper.getView(R.id.iv_type)).setImageDrawable(null);
        } else if (data.getModule().equals("dynamicpraise")) {
            helper.setText(R.id.tv_name, data.getTnickname() + "赞过您");
            // The description is parsed as HTML, so markup in it is rendered and not shown as raw
            // text.
            helper.setText(R.id.tv_content, Html.fromHtml(data.getDescription()));
            ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.drawable.icon_circle_user_zan_checked);
        } else if (data.getModule().equals("dynamicreply")) {
            helper.setText(R.id.tv_name, data.getTnickname() + "评论了您的动态");
            ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.drawable.icon_circle_user_reply_checked);
            // The topic title is wrapped as bold monospace #title# and put before the description
            // ahead of HTML parsing. For example, title "A" with description "x" becomes
            // "<b><tt>#A#</tt></b>x".
            String content = "<b><tt>#" + data.getTitle() + "#</tt></b>";
            helper.setText(R.id.tv_content, Html.fromHtml(content + data.getDescription()));
        }
        // Long.valueOf throws NumberFormatException on a null or non-numeric update_time.
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getUpdate_time())));
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI(Uri.parse(data.getThumb()));
        // The listener captures the final data of this bind. It builds an ActionInfo with content
        // id set to uid, action type 个人详情 and type "0", then hands it to JumpFragmentUtil.
        helper.setOnClickListener(R.id.rl_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getUid());
                actionInfo.setActiontype(ActionInfo.个人详情);
                actionInfo.setType("0");
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            }
        });
    }
}
