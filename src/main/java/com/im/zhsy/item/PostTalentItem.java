/*
 * Builds the recruiter's menu header. showData writes the count of open positions and keeps the
 * company record in the field data, and each menu listener wired in onFinishAddView reads that
 * field when tapped. Search opens directly, and the company entry needs only a login. The other
 * five entries pass through the same gate: login, then company record, then status. If a tap comes
 * before showData has run, data is null, and those five entries do nothing for a logged-in user.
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
import com.im.zhsy.fragment.PostAddFragment;
import com.im.zhsy.fragment.PostCompanyAddFragment;
import com.im.zhsy.fragment.PostJobMineListFragment;
import com.im.zhsy.fragment.PostSearchFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiPostCompanyInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;

public class PostTalentItem extends BaseCustomLayout {

    protected Context context;

    public PostTalentItem(Context context) {
        super(context);
    }

    public PostTalentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostTalentItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    TextView tv_search;
    TextView tv_company;
    TextView tv_job;
    TextView tv_talent;
    TextView tv_mine;
    TextView tv_add;
    TextView tv_chat;

    /**
     * Example: a getTotal() of 3 gives the label 我的在招岗位：3个. The same record is also saved into the
     * AppInfo cache. Call this only after onFinishAddView, since tv_mine is null before then.
     */
    public void showData(ApiPostCompanyInfo data) {
        tv_mine.setText("我的在招岗位：" + data.getTotal() + "个");

        this.data = data;
        AppInfo.getInstance().saveCacheData(data);

    }

    @Override
    protected void onFinishAddView() {
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_job = (TextView) findViewById(R.id.tv_job);
        tv_talent = (TextView) findViewById(R.id.tv_talent);
        tv_mine = (TextView) findViewById(R.id.tv_mine);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_chat = (TextView) findViewById(R.id.tv_chat);
        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The search screen opens with no login check, and PostSearchFragment receives a
                // type value of 2.
                bundle.putInt("type", 2);
                SharedFragmentActivity.startFragmentActivity(getContext(),
                        PostSearchFragment.class, bundle);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gate shared by the add, mine, talent, job and chat entries. Logged-out users go
                // to login. A logged-in user whose record has no company details (data present but
                // getData() null) is sent to PostCompanyAddFragment with type 0 and a toast asking
                // them to fill in company information. With details present, status 1 opens the
                // target, and any other status shows a toast saying the company is still awaiting
                // review.
                if (AppInfo.getInstance().isLogin()) {
                    // data != null is checked first, so a missing record skips both branches
                    // instead of throwing.
                    if (data != null && data.getData() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        SharedFragmentActivity
                                .startFragmentActivity(getContext(),
                                        PostCompanyAddFragment.class, bundle);
                        BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                    } else if (data != null) {
                        // Reached only when data and getData() are both non-null, so getStatus()
                        // runs on a present record; here status 1 opens PostAddFragment with type
                        // 0.
                        if (data.getData().getStatus() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            SharedFragmentActivity.startFragmentActivity(
                                    getContext(), PostAddFragment.class, bundle);
                        } else {
                            BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                        }
                    }
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        tv_mine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    if (data != null && data.getData() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        SharedFragmentActivity
                                .startFragmentActivity(getContext(),
                                        PostCompanyAddFragment.class, bundle);
                        BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                    } else if (data != null) {
                        // Status 1 opens PostJobMineListFragment, which receives no arguments.
                        if (data.getData().getStatus() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            SharedFragmentActivity.startFragmentActivity(
                                    getContext(), PostJobMineListFragment.class,
                                    null);
                        } else {
                            BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                        }
                    }
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        tv_talent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    if (data != null && data.getData() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        SharedFragmentActivity
                                .startFragmentActivity(getContext(),
                                        PostCompanyAddFragment.class, bundle);
                        BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                    } else if (data != null) {
                        // Status 1 builds an ActionInfo for received resumes and hands it to
                        // JumpFragmentUtil.
                        if (data.getData().getStatus() == 1) {
                            ActionInfo action = new ActionInfo();
                            action.setActiontype(ActionInfo.求职_收到的简历);
                            action.setActiontypename("收到的简历");
                            JumpFragmentUtil.instance.startActivity(
                                    getContext(), action);
                        } else {
                            BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                        }
                    }
                } else {
                    LoginUtil.instance.login(getContext());
                }

            }
        });
        tv_company.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The company entry checks only login and not data, so it works even before
                // showData; it opens PostCompanyAddFragment without a type argument.
                if (AppInfo.getInstance().isLogin()) {
                    SharedFragmentActivity.startFragmentActivity(getContext(),
                            PostCompanyAddFragment.class, null);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        tv_job.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    if (data != null && data.getData() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        SharedFragmentActivity
                                .startFragmentActivity(getContext(),
                                        PostCompanyAddFragment.class, bundle);
                        BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                    } else if (data != null) {
                        // Same destination as the mine entry, reached through the same gate.
                        if (data.getData().getStatus() == 1) {
                            SharedFragmentActivity.startFragmentActivity(
                                    getContext(), PostJobMineListFragment.class,
                                    null);
                        } else {
                            BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                        }
                    }
                } else {
                    LoginUtil.instance.login(getContext());
                }

            }
        });
        tv_chat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    if (data != null && data.getData() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        SharedFragmentActivity
                                .startFragmentActivity(getContext(),
                                        PostCompanyAddFragment.class, bundle);
                        BaseTools.showToast("您还没有补充企业相关信息请先补充你企业信息！");
                    } else if (data != null) {
                        // Status 1 opens the message view through an ActionInfo of type 招人_职位互动,
                        // labelled 消息.
                        if (data.getData().getStatus() == 1) {
                            ActionInfo action = new ActionInfo();
                            action.setActiontype(ActionInfo.招人_职位互动);
                            action.setActiontypename("消息");
                            JumpFragmentUtil.instance.startActivity(
                                    getContext(), action);
                        } else {
                            BaseTools.showToast("你的企业信息还没审核通过，请等待！");
                        }
                    }
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });

    }
    /**
     * Company record from the latest showData call, null until then. The listeners read it at tap
     * time, so a later showData call changes where taps lead without rewiring them.
     */
    ApiPostCompanyInfo data;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_talent_head_item;
    }
}
