/*
 * Fills a vertical container with replies to one comment, capped at five rows. Each top-level
 * reply adds a row, followed by rows for its nested replies. As soon as the container holds more
 * than four children, a "more" row carrying pos is appended and filling stops. Nested replies are
 * given the parent's nickname and rid before display, so they render as replies to that parent.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.im.zhsy.R;
import com.im.zhsy.model.CircleReplyInfo;

import java.util.List;

public class CircleReplyListItem extends BaseCustomLayout {
    protected Context context;
    private LinearLayout ll_reply;

    public CircleReplyListItem(Context context) {
        super(context);
        this.context = context;
    }


    public CircleReplyListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleReplyListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        ll_reply = findViewById(R.id.ll_reply);
    }

    /**
     * Example: replies A (2 nested) and B (3 nested) give A, A1, A2, B, then B1 as the fifth row,
     * which adds the more row and returns. The more row appears whenever a fifth row is added,
     * even if that row is the last reply.
     */
    public void showData(List<CircleReplyInfo> data, int pos) {
        // Clearing first lets the same view be rebound to another comment without stacking old
        // rows.
        ll_reply.removeAllViews();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CircleReplyInfo item = data.get(i);
                CircleDetailReplyReplyItem replyItem = new CircleDetailReplyReplyItem(getContext());
                replyItem.showData(item);
                ll_reply.addView(replyItem);
                if (ll_reply.getChildCount() > 4) {
                    CircleDetailReplyMoreItem moreItem = new CircleDetailReplyMoreItem(getContext());
                    moreItem.showData(pos);
                    ll_reply.addView(moreItem);
                    break;
                } else {
                    for (int j = 0; j < item.getReplyr().size(); j++) {
                        CircleDetailReplyReplyItem replyReplyItem = new CircleDetailReplyReplyItem(getContext());
                        CircleReplyInfo circleReplyInfo = item.getReplyr().get(j);
                        // This writes into the nested reply objects themselves, so the parent's
                        // nickname and rid stay on them after this call.
                        circleReplyInfo.setReplynickname(item.getNickname());
                        circleReplyInfo.setRid(item.getRid());
                        replyReplyItem.showData(circleReplyInfo);
                        ll_reply.addView(replyReplyItem);
                        if (ll_reply.getChildCount() > 4) {
                            CircleDetailReplyMoreItem moreItem = new CircleDetailReplyMoreItem(getContext());
                            // pos is the caller's position value, forwarded unchanged to the more
                            // row.
                            moreItem.showData(pos);
                            ll_reply.addView(moreItem);
                            return;
                        }
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_reply_list_item;
    }


}
