/*
 * Binds a UserInfo into an author card whose width is fixed by the caller, and shows an avatar, a
 * nickname and a follow label. The width comes in once through the constructor, and every bind
 * forces it onto the card's root layout.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.UserInfo;

public class MediaAuthorItemProvider extends BaseItemProvider<UserInfo, BaseViewHolder> {


    Context context;
    /**
     * Pixel width applied to the root layout of each card bound by this provider.
     */
    int width;

    public MediaAuthorItemProvider(Context context, int width) {
        this.width = width;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo data, int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_root);
        // The layout params are rewritten on every bind, so new and recycled cards alike take the
        // constructor width while their height wraps the content.
        ViewGroup.LayoutParams vParams = relativeLayout.getLayoutParams();
        vParams.width = width;
        vParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        relativeLayout.setLayoutParams(vParams);

        SimpleDraweeView draweeView = helper.getView(R.id.iv_user);
        draweeView.setImageURI(Uri.parse(data.getHeadpic()));
        helper.setText(R.id.tv_name, data.getNickname());

        TextView tv_friend = helper.getView(R.id.tv_friend);
        // A followed flag of 1 shows 已关注, and any other value shows 关注.
        if (data.getFollowed() == 1) {
            tv_friend.setText("已关注");
        } else {
            tv_friend.setText("关注");
        }

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_recomment_author_item;
    }

}
