/*
 * Renders one nested reply in a circle detail thread as a single styled line and turns a tap on it
 * into a reply request. showData builds an HTML string of coloured font spans, escaping the
 * user-supplied names and content, and hands the parsed result to tv_content. On tap, a logged-in
 * user gets a ReplyEvent posted on the default EventBus. Anyone else is sent to the login flow
 * instead.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;

import org.greenrobot.eventbus.EventBus;

public class CircleDetailReplyReplyItem extends BaseCustomLayout {

    protected Context context;
    private ContentTextView tv_content;

    public CircleDetailReplyReplyItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleDetailReplyReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleDetailReplyReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        // tv_content is assigned only here, so showData must not run before this hook has filled
        // it.
        tv_content = (ContentTextView) findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_detail_reply_reply;
    }

    public void showData(final CircleReplyInfo data){

        // The line reads nickname, "回复", replynickname, then ":" and the content when a reply
        // target name exists, and just nickname, ":" and the content otherwise. For example,
        // nickname A, replynickname B and content hi give A回复B:hi.
        StringBuilder sb = new StringBuilder();
        if(!StringUtils.isEmpty(data.getReplynickname())){
            sb.append("<font color="+getResources().getColor(R.color.tv0)+">");
            // String.valueOf turns a null nickname or content into the text "null" before
            // escaping, so htmlEncode is never handed null on these calls.
            sb.append(TextUtils.htmlEncode(String.valueOf(data.getNickname())));
            sb.append("</font>");
            sb.append("<font color="+getResources().getColor(R.color.tv_6b6b6b)+">");
            sb.append("回复");
            sb.append("</font>");
            sb.append("<font color="+getResources().getColor(R.color.tv0)+">");
            sb.append(TextUtils.htmlEncode(data.getReplynickname()));
            sb.append("</font>");
        }else{
            sb.append("<font color="+getResources().getColor(R.color.tv0)+">");
            sb.append(TextUtils.htmlEncode(String.valueOf(data.getNickname())));
            sb.append("</font>");
        }
        sb.append("<font color="+getResources().getColor(R.color.tv_6b6b6b)+">");
        sb.append(":"+TextUtils.htmlEncode(String.valueOf(data.getContent())));
        sb.append("</font>");
        // Html.fromHtml applies the font colours as spans, and because every user string went
        // through htmlEncode, angle brackets in names or content show as text instead of acting as
        // tags.
        tv_content.setText(Html.fromHtml(sb.toString()));
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppInfo.getInstance().isLogin()) {
                    // An empty rid or a rid of "0" sends this item's own id with type 3. Any other
                    // rid is sent as is with type 1, so the receiver can tell the two reply
                    // targets apart by the last argument.
                    if(!StringUtils.isEmpty(data.getRid())&&!data.getRid().equals("0")){
                        //回复二级评论
                        EventBus.getDefault().post(new ReplyEvent(data.getPid(), data.getRid(), data.getNickname(), data.getUid(), 1));
                    }else{
                        //一级回复
                        EventBus.getDefault().post(new ReplyEvent(data.getPid(), data.getId(), data.getNickname(), data.getUid(), 3));
                    }
                }
                else
                    LoginUtil.instance.login(getContext());
            }
        });
    }

}
