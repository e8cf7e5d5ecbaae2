/*
 * Runs the settings screen: initView finds each row, fills in the saved text size, cache size,
 * login state and update status, and makes the fragment the click listener. onClick then picks an
 * action by the view's id. The text-size dialog returns an index into a fixed four-entry list, and
 * the chosen name and size are saved under "textsize" and "websize". upgradeInfo is read once in
 * initView and reused by the version row in onClick, so the label and the click action agree.
 * loadData does nothing and createPresenter returns null, so no presenter backs this screen.
 */
package com.im.zhsy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.common.DataCleanManager;
import com.im.zhsy.common.JpushManager;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiVersionInfo;
import com.im.zhsy.model.TextSizeInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.service.DownloadService;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShowDialog;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人设置
 */
public class SettingFragment extends NewBaseFragment {

    private RelativeLayout title_layout;
    private TextView tv_title;
    private TextView tv_back;
    private RelativeLayout rl_user;
    private RelativeLayout rl_size;
    private TextView tv_size;
    private TextView tv_name;
    private RelativeLayout rl_cache;
    /**
     * Snapshot taken from Beta.getUpgradeInfo in initView. When it is null, both the label and the
     * version row treat the app as current.
     */
    UpgradeInfo upgradeInfo;
    private RelativeLayout rl_version;
    private RelativeLayout rl_about;
    private RelativeLayout rl_copyright;

    private TextView tv_cache;
    private TextView tv_version;
    private TextView tv_login;

    /**
     * The order of the entries matters, because the size dialog reports the user's choice as a
     * position in this list.
     */
    List<TextSizeInfo> textSizeInfoList = new ArrayList<>();

    @Override
    protected int getContentResId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View v) {

        tv_name = v.findViewById(R.id.tv_name);
        tv_login = v.findViewById(R.id.tv_login);
        // Each entry pairs a size value (16, 18, 20, 22) with a display name. The name is shown
        // and saved as "textsize"; the size is saved as "websize".
        textSizeInfoList.add(new TextSizeInfo("16", "小"));
        textSizeInfoList.add(new TextSizeInfo("18", "中"));
        textSizeInfoList.add(new TextSizeInfo("20", "大"));
        textSizeInfoList.add(new TextSizeInfo("22", "特大"));
        tv_cache = v.findViewById(R.id.tv_cache);
        tv_version = v.findViewById(R.id.tv_version);
        tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText("设置");
        tv_back = v.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        rl_user = v.findViewById(R.id.rl_user);
        rl_user.setOnClickListener(this);
        rl_size = v.findViewById(R.id.rl_size);
        rl_size.setOnClickListener(this);
        tv_size = v.findViewById(R.id.tv_size);
        rl_cache = v.findViewById(R.id.rl_cache);
        rl_cache.setOnClickListener(this);
        rl_version = v.findViewById(R.id.rl_version);
        rl_version.setOnClickListener(this);
        rl_about = v.findViewById(R.id.rl_about);
        rl_about.setOnClickListener(this);
        rl_copyright = v.findViewById(R.id.rl_copyright);
        rl_copyright.setOnClickListener(this);
        // If nothing is saved yet, the default is the first entry's name, so the label always
        // shows one of the four names.
        String size = SharedPreferencesUtils.getParam("textsize", "小").toString();
        tv_size.setText(size);
        // The same DataCleanManager call is repeated after clearing the cache, so both places
        // report the size in the same way.
        tv_cache.setText(DataCleanManager.getTotalCacheSize(getActivity()));

        // When logged in, the row shows the nickname and the logout text. Otherwise it shows a
        // generic account label and the not-logged-in text.
        if (AppInfo.getInstance().isLogin()) {
            tv_name.setText(AppInfo.getInstance().getUserInfo().getNickname());
            tv_login.setText("退出登录");
        } else {
            tv_name.setText("账号信息");
            tv_login.setText("未登录");
        }

        upgradeInfo = Beta.getUpgradeInfo();
        if (null != upgradeInfo) {
            // The status is a plain integer comparison of versionCode with the installed version.
            // For example, remote 12 against local 11 shows the update message, while 11 against
            // 11 shows up to date.
            if (upgradeInfo.versionCode > AppInfo.getInstance().getLocalVersion(getContext())) {
                tv_version.setText("有新版本更新啦");
            } else {
                tv_version.setText("已是最新版本啦");
            }
        } else {
            tv_version.setText("已是最新版本啦");
        }


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each branch below matches one of the rows given this fragment as listener in initView;
        // ids that match no branch are ignored.
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.rl_user) {
            // The analytics event is logged on every tap of this row, whether it leads to logout
            // or to login.
            MobclickAgent.onEvent(getActivity(), "click_setting_loginout");
            if (AppInfo.getInstance().isLogin()) {
                ShowDialog.instance.showNormalDialog(getActivity(), "是否退出登录？", "退出后无法领取积分哦", "取消", "退出", new ShowDialog.DialogListener() {
                    @Override
                    public void onSubmitClick(Object entity) {
                        // On confirm: log out, close the screen, then clear the push alias by
                        // setting it to an empty string.
                        AppInfo.getInstance().loginout();
                        getActivity().finish();
                        JpushManager.instance.setAlias(getActivity(), "");
                    }

                    @Override
                    public void onCancleClick(Object entity) {

                    }
                });
            } else {
                LoginUtil.instance.login(getContext());
            }

        } else if (v.getId() == R.id.rl_size) {
            // The dialog passes the chosen position as entity. For example, position 2 shows "大"
            // and saves "大" and "20".
            ShowDialog.instance.showTextSizeDialog(getActivity(), textSizeInfoList, new ShowDialog.DialogListener() {
                @Override
                public void onSubmitClick(Object entity) {
                    // The cast assumes the size dialog delivers an Integer within 0–3; any other
                    // value would fail the cast or the get call.
                    int position = (int) entity;
                    tv_size.setText(textSizeInfoList.get(position).getName());
                    SharedPreferencesUtils.setParam("textsize", textSizeInfoList.get(position).getName());
                    SharedPreferencesUtils.setParam("websize", textSizeInfoList.get(position).getSize());
                }

                @Override
                public void onCancleClick(Object entity) {

                }
            });
        } else if (v.getId() == R.id.rl_cache) {
            cleanData();
        } else if (v.getId() == R.id.rl_version) {
            // Beta.checkUpgrade is called only when the snapshot reports a higher versionCode;
            // otherwise the user gets a toast that the app is already current.
            if (null != upgradeInfo) {
                if (upgradeInfo.versionCode > AppInfo.getInstance().getLocalVersion(getContext())) {
                    Beta.checkUpgrade();
                } else {
                    BaseTools.showToast("已经是最新版本");
                }
            } else {
                BaseTools.showToast("已经是最新版本");
            }

        } else if (v.getId() == R.id.rl_about) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setUrl("https://portal.example/index.php?s=/Home/Article/detail/id/13");
            actionInfo.setActiontype(ActionInfo.网页);
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        } else if (v.getId() == R.id.rl_copyright) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setUrl("https://portal.example/index.php?s=/Home/Article/detail/id/12");
            actionInfo.setActiontype(ActionInfo.网页);
            JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
        }
    }

    public void cleanData() {
        // The prompt shows the cache size measured at the moment the dialog opens.
        ShowDialog.instance.showNormalDialog(getActivity(), "您确定清除缓存吗？", "当前清除" + DataCleanManager.getTotalCacheSize(getActivity()) + "的缓存", "取消", "确定", new ShowDialog.DialogListener() {
            @Override
            public void onSubmitClick(Object entity) {
                DataCleanManager.clearAllCache(getActivity());
                // The size is measured again after clearing, so the label shows whatever remains
                // rather than a fixed zero.
                tv_cache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
            }

            @Override
            public void onCancleClick(Object entity) {

            }
        });
    }

    /**
     * Shows the Android update message from apiVersionInfo. On "download" it starts
     * DownloadService with the Android download url and the launcher icon id as extras.
     */
    public void updateDialog(ApiVersionInfo apiVersionInfo) {
        ShowDialog.instance.showNormalDialog(getActivity(), "版本更新", apiVersionInfo.getVersion().getAndroid().getMessage(), "取消", "下载", new ShowDialog.DialogListener() {
            @Override
            public void onSubmitClick(Object entity) {
                Intent intent = new Intent(getActivity(), DownloadService.class);
                intent.putExtra("url", apiVersionInfo.getVersion().getAndroid().getUrl());
                intent.putExtra("drawableId", R.drawable.ic_launcher);
                getActivity().startService(intent);
            }

            @Override
            public void onCancleClick(Object entity) {

            }
        });
    }

}
