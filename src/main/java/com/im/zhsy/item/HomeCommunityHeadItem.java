/*
 * Header of the community question section offering five shortcuts: ask, departments, replies, my
 * questions and reporter follow-ups. onFinishAddView finds each ContentTextView and registers this
 * object as its click listener. onClick then dispatches on the view id to open the matching screen
 * through SharedFragmentActivity or JumpFragmentUtil. Ask and my questions require a logged-in
 * user and start the login flow otherwise.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.CommunityAddFragment;
import com.im.zhsy.fragment.FormListFragment;
import com.im.zhsy.fragment.FormUnitListFragment;
import com.im.zhsy.fragment.HomeSearchFragment;
import com.im.zhsy.fragment.MineCommunityFormListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;

public class HomeCommunityHeadItem extends BaseCustomLayout implements View.OnClickListener {
    protected Context context;
    private ContentTextView tv_ask;
    private ContentTextView tv_department;
    private ContentTextView tv_reply;
    private ContentTextView tv_mine;
    private ContentTextView tv_news;

    public HomeCommunityHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeCommunityHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeCommunityHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        tv_ask = (ContentTextView) findViewById(R.id.tv_ask);
        tv_ask.setOnClickListener(this);
        tv_department = findViewById(R.id.tv_department);
        tv_department.setOnClickListener(this);
        tv_reply = findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(this);
        tv_mine = findViewById(R.id.tv_mine);
        tv_mine.setOnClickListener(this);
        tv_news = findViewById(R.id.tv_news);
        tv_news.setOnClickListener(this);

    }

    /**
     * Each branch compares v.getId() with one layout id; a view whose id matches none of them does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ask) {
            // Login state is checked at click time, so a user who signs in after the header was
            // built reaches the form on the next tap.
            if (AppInfo.getInstance().isLogin()) {
                // Id 362 is the same value the my-questions branch sends, so both fragments
                // receive one category id.
                Bundle bundle = new Bundle();
                bundle.putString("id", "362");//问政
                SharedFragmentActivity.startFragmentActivity(getContext(), CommunityAddFragment.class, bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (v.getId() == R.id.tv_department) {
            // The department and reply lists take no arguments, so a null bundle is passed.
            SharedFragmentActivity.startFragmentActivity(getContext(), FormUnitListFragment.class, null);
        } else if (v.getId() == R.id.tv_reply) {
            SharedFragmentActivity.startFragmentActivity(getContext(), FormListFragment.class, null);
        } else if (v.getId() == R.id.tv_mine) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "362");//问政
                SharedFragmentActivity.startFragmentActivity(getContext(),
                        MineCommunityFormListFragment.class,
                        bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (v.getId() == R.id.tv_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", 4);
            SharedFragmentActivity.startFragmentActivity(getContext(), HomeSearchFragment.class, bundle);
        } else if (v.getId() == R.id.tv_news) {
            // Content id 693 with type train and a fixed display name opens a news list through
            // JumpFragmentUtil. Unlike the other branches this one uses the context field, which
            // every constructor sets to its own argument.
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.新闻列表);
            actionInfo.setContentid("693");
            actionInfo.setType("train");
            actionInfo.setActiontypename("记者追访");
            JumpFragmentUtil.instance.startActivity(context, actionInfo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_community_head_item_item;
    }
}
