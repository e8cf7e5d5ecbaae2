/*
 * Binds a community row with logo, title, participation count, description and a join toggle, and
 * handles taps on that toggle. The button's look follows the followed flag, and a tap calls
 * HttpUtil.followCircle. Only a 200 reply flips the local flag, restyles the button and posts
 * CircleLocalFollowEvent on the EventBus.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.event.CircleLocalFollowEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.BaseTools;

import org.greenrobot.eventbus.EventBus;

public class CircleCommunityItemProvider extends BaseItemProvider<LocalCommunityInfo, BaseViewHolder> {

    Context context;

    public CircleCommunityItemProvider(Context context) {

        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public void convert(final BaseViewHolder helper, final LocalCommunityInfo data, int position) {
        SimpleDraweeView iv_logo = (SimpleDraweeView) helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse(data.getLogo()));
        helper.setText(R.id.tv_title, data.getTitle());
        // The count is shortened by StringUtils.getFormCount and followed by the Chinese for
        // "people taking part".
        helper.setText(R.id.tv_follow, StringUtils.getFormCount(data.getDynamiccount()) + "人参与");
        helper.setText(R.id.tv_des,data.getContent());
        // The join button appears only when selected is 0; any other value hides it with GONE.
        // followed 1 shows the grey joined style, and any other value shows the join style.
        if (data.getSelected() == 0){
            helper.setVisible(R.id.tv_edit,true);
            if (data.getFollowed() == 1){
                helper.setBackgroundRes(R.id.tv_edit,R.drawable.bg_mine_fans);
                helper.setTextColor(R.id.tv_edit, context.getResources().getColor(R.color.tv_6b6b6b));
                helper.setText(R.id.tv_edit,"已加入");
            }else {
                helper.setBackgroundRes(R.id.tv_edit,R.drawable.bg_mine_follow);
                helper.setTextColor(R.id.tv_edit, context.getResources().getColor(R.color.white));
                helper.setText(R.id.tv_edit,"+加入");
            }
        }else {
            helper.setGone(R.id.tv_edit,false);
        }
        helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInfo.getInstance().isLogin()){
                    // Sends the followed value from before the toggle, with the community id; the
                    // local flag changes only after the server answers.
                    HttpUtil.instance.followCircle(data.getFollowed(), data.getId(), new HttpUtil.ResultInterface() {
                        @Override
                        public void success(BaseInfo baseInfo) {
                            // A non-200 code shows retinfo and returns before any change to state,
                            // event or UI.
                            if (((ApiBaseInfo) baseInfo).getCode() != 200) {
                                BaseTools.showToast(((ApiBaseInfo) baseInfo).getRetinfo());
                                return;
                            }
                            EventBus.getDefault().post(new CircleLocalFollowEvent());
                            // The flip treats any positive followed as joined and sets 0,
                            // otherwise 1. For example, 0 becomes 1 and the button switches to the
                            // grey "已加入" style; the styling below checks for exactly 1.
                            data.setFollowed(data.getFollowed() > 0 ? 0 : 1);
                            if (data.getFollowed() == 1){
                                helper.setBackgroundRes(R.id.tv_edit,R.drawable.bg_mine_fans);
                                helper.setTextColor(R.id.tv_edit, context.getResources().getColor(R.color.tv_6b6b6b));

                                helper.setText(R.id.tv_edit,"已加入");
                            }else {
                                helper.setBackgroundRes(R.id.tv_edit,R.drawable.bg_mine_follow);
                                helper.setTextColor(R.id.tv_edit, context.getResources().getColor(R.color.white));

                                helper.setText(R.id.tv_edit,"+加入");
                            }
                        }

                        @Override
                        public void error(String errorInfo) {

                        }
                    });
                }else {
                    // A logged-out tap starts login with the application context instead of
                    // sending a request.
                    LoginUtil.instance.login(App.getInstance());
                }

            }
        });
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_community_item_item;
    }
}
