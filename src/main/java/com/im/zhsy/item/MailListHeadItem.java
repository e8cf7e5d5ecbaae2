/*
 * Header for the contacts list, with a follow row and a fans row. Both rows open
 * HomeNewsTitleFragment with an ActionInfo of the same follow actiontype. They differ only in
 * type, "1" for follows and "2" for fans, and in the title name.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.HomeNewsTitleFragment;
import com.im.zhsy.model.ActionInfo;

public class MailListHeadItem extends BaseCustomLayout implements View.OnClickListener {

    protected Context context;

    public MailListHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MailListHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MailListHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    private RelativeLayout rl_follow;

    private RelativeLayout rl_fans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maillist;
    }

    @Override
    protected void onFinishAddView() {
        rl_follow = (RelativeLayout) findViewById(R.id.rl_follow);
        // The view is itself the listener for both rows, and onClick tells them apart by view id.
        rl_follow.setOnClickListener(this);
        rl_fans = (RelativeLayout) findViewById(R.id.rl_fans);
        rl_fans.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two row ids are handled, and a click from any other view does nothing.
        if (v.getId() == R.id.rl_follow) {
            ActionInfo action = new ActionInfo();
            action.setActiontype(ActionInfo.关注);
            action.setType("1");
            action.setActiontypename("我的关注");
            Bundle bundle = new Bundle();
            // The ActionInfo is passed under the "action" key as a Serializable, which the opened
            // fragment reads.
            bundle.putSerializable("action", action);
            SharedFragmentActivity.startFragmentActivity(getContext(), HomeNewsTitleFragment.class, bundle);
        } else if (v.getId() == R.id.rl_fans) {
            ActionInfo action = new ActionInfo();
            action.setActiontype(ActionInfo.关注);
            action.setType("2");
            action.setActiontypename("我的粉丝");
            Bundle bundle = new Bundle();
            bundle.putSerializable("action", action);
            SharedFragmentActivity.startFragmentActivity(getContext(), HomeNewsTitleFragment.class, bundle);
        }
    }

}
