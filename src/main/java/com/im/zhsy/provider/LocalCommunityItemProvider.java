/*
 * Renders a LocalCommunityInfo row with its logo, title and follower count, plus an optional
 * follow CheckBox that sends a follow or unfollow request. The showfollow flag from the
 * constructor and the item's selected value decide whether the box appears. A click first checks
 * the login state and then calls HttpUtil.followCircle. The callback then either posts
 * CircleLocalFollowEvent and flips the item's followed flag, or puts the box back to the model's
 * state.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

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

public class LocalCommunityItemProvider extends BaseItemProvider<LocalCommunityInfo , BaseViewHolder> {
    
    Context context;
    public LocalCommunityItemProvider(Context context,boolean showfollow){
        this.showfollow=showfollow;
        this.context=context;
    }
    /**
     * Set once in the constructor; when it is false, the follow box is hidden for every row.
     */
    boolean showfollow;
    @Override
    public void convert(final BaseViewHolder helper, final LocalCommunityInfo data, int position) {
        SimpleDraweeView iv_logo=helper.getView(R.id.iv_logo);
        iv_logo.setImageURI(Uri.parse(data.getLogo()));
        helper.setText(R.id.tv_title,data.getTitle());
        helper.setText(R.id.tv_follow,StringUtils.getFormCount(data.getFollowcount())+"人关注");
        // The box appears only when follow is enabled and the item is not selected; for example,
        // showfollow true with selected 1 still hides it.
        if(showfollow&&data.getSelected()==0) {
            helper.setVisible(R.id.cb_follow,true);
            ((CheckBox)helper.getView(R.id.cb_follow)).setChecked(data.getFollowed()==1?true:false);
        }else{
            // Passing false to setGone makes the view GONE, so it takes no layout space.
            helper.setGone(R.id.cb_follow,false);   
        }
        // A CheckBox toggles its own checked state before this listener runs, so each branch below
        // either keeps that toggle once the server confirms it or resets the box to the model.
        helper.setOnClickListener(R.id.cb_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    // The current followed flag is sent with the id; the model changes only after
                    // a response with code 200.
                    HttpUtil.instance.followCircle(data.getFollowed(), data.getId(), new HttpUtil.ResultInterface() {
                        @Override
                        public void success(BaseInfo info) {
                            if (((ApiBaseInfo) info).getCode() != 200) {
                                BaseTools.showToast(((ApiBaseInfo) info).getRetinfo());
                                ((CheckBox)helper.getView(R.id.cb_follow)).setChecked(data.getFollowed() > 0);
                                return;
                            }
                            EventBus.getDefault().post(new CircleLocalFollowEvent());
                            // Any positive flag becomes 0 and any other value becomes 1; the box
                            // then mirrors the new value.
                            data.setFollowed(data.getFollowed()>0?0:1);
                            if (data.getFollowed() == 1) {
                                ((CheckBox)helper.getView(R.id.cb_follow)).setChecked(true);
                            } else {
                                ((CheckBox)helper.getView(R.id.cb_follow)).setChecked(false);
                            }
                        }

                        @Override
                        public void error(String msg) {
                            ((CheckBox)helper.getView(R.id.cb_follow)).setChecked(data.getFollowed()==1);
                            BaseTools.showToast(msg);
                        }
                    });
                } else {
                    ((CheckBox)helper.getView(R.id.cb_follow)).setChecked(data.getFollowed()==1);
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_local_community_item_item;
    }
}
