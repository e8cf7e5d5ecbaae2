/*
 * Binds a user into a follow list row, with an avatar, a nickname and a follow button whose look
 * reflects getFollowed(). Tapping the button calls follow, which posts a request through
 * HttpSender. On code 200 it stores the returned follow status in the FriendInfo and restyles the
 * button. The field tv_edit is shared by convert, the click listener and follow. The listener sets
 * it to the tapped view just before follow reads it.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.FriendInfo;
import com.im.zhsy.util.BaseTools;

public class FollowItemProvider extends BaseItemProvider<FriendInfo, BaseViewHolder> {

    Context context;
    /**
     * Holds the button that was last bound or tapped. follow captures it when called, so it must
     * point at the right view first.
     */
    TextView tv_edit;
    /**
     * Chooses whether the follow button is shown or removed from the layout.
     */
    boolean showUser;
    public FollowItemProvider(Context context,boolean showUser){
        this.context = context;
        this.showUser = showUser;
    }
    @Override
    public void convert(BaseViewHolder holder, final FriendInfo data, int position) {
        SimpleDraweeView iv_user = holder.getView(R.id.iv_user);
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        holder.setText(R.id.tv_name,data.getNickname());
        if (showUser) {
            holder.setVisible(R.id.tv_edit, true);
        }else {
            // setGone with false sets the button to GONE, so it takes no space.
            holder.setGone(R.id.tv_edit,false);
        }
        tv_edit = holder.getView(R.id.tv_edit);
        // The FriendInfo is stored as a tag keyed by R.id.tv_edit. This lets the network callback
        // check whether the button still belongs to the same user after the row is recycled.
        tv_edit.setTag(R.id.tv_edit, data);
        //关注状态 （ 0=关注，1=已关注)
        if (data.getFollowed() == 1){
            tv_edit.setBackground(context.getResources().getDrawable(R.drawable.bg_mine_fans));
            tv_edit.setTextColor(context.getResources().getColor(R.color.tv_6b6b6b));
            tv_edit.setText("已关注");
        }else {
            tv_edit.setBackground(context.getResources().getDrawable(R.drawable.bg_mine_follow));
            tv_edit.setTextColor(context.getResources().getColor(R.color.white));
            tv_edit.setText("+关注");
        }
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_edit = (TextView) v;
                // This call always sends type 0. The button's new look comes from the
                // follow_status in the response, not from the type sent.
                follow(data,0);
            }
        });
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_follow_item_item;
    }

    /**
     * Sends a follow request for userInfo on behalf of the logged-in user. getUserInfo() is
     * dereferenced directly, so a user must be logged in. The response updates the view tv_edit
     * referred to when the request was sent, if that view still shows userInfo.
     */
    public void follow(final FriendInfo userInfo, int type){
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setFuid(userInfo.getUid());
        request.setType(""+type);
        // A final local is needed for the anonymous callback. Later binds that reassign tv_edit
        // then cannot redirect this response to another row.
        final TextView button = tv_edit;
        HttpSender.getInstance(App.getInstance()).post("https://app.site.example/index.php?s=/Api/UserFollow/follow", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo m) {
                if (m.getCode()==200){
                    // The model is updated even if the row has been recycled, so the right state
                    // shows when this user is bound again.
                    userInfo.setFollowed(m.getFollow_status());
                    // This is a reference comparison. If the button now shows a different
                    // FriendInfo, its look is left alone.
                    if (button.getTag(R.id.tv_edit) != userInfo){
                        return;
                    }
                    if (m.getFollow_status() == 1){
                        button.setBackground(context.getResources().getDrawable(R.drawable.bg_mine_fans));
                        button.setTextColor(context.getResources().getColor(R.color.tv_6b6b6b));
                        button.setText("已关注");
                    }else {
                        button.setBackground(context.getResources().getDrawable(R.drawable.bg_mine_follow));
                        button.setTextColor(context.getResources().getColor(R.color.white));
                        button.setText("+关注");
                    }
                }else {
                    // For codes other than 200, the server's retinfo message is shown as a toast.
                    // Network errors show the error string.
                    BaseTools.showToast(m.getRetinfo());
                }
            }

            @Override
            public void onError(String e) {
                BaseTools.showToast(e);
            }
        });
    }
}
