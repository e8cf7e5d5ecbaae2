/*
 * Profile header with a user label. When a logged-in user taps the label, it opens the user-info
 * screen for the current account through the shared fragment host activity. The click handler uses
 * the view's own getContext rather than a stored context.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.UserInfoFragment;

public class PersonHeadItem extends BaseCustomLayout {
    protected Context context;
    private TextView tv_user;

    public PersonHeadItem(Context context) {
        super(context);
    }

    public PersonHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_head_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_user = findViewById(R.id.tv_user);
        tv_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while logged out fall through and do nothing, with no prompt or redirect.
                if (AppInfo.getInstance().isLogin()) {
                    Bundle data = new Bundle();
                    // The logged-in account's uid is passed to the opened fragment in its argument
                    // bundle under the key "uid".
                    data.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
                    SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoFragment.class, data);
                }
            }
        });
    }
}
