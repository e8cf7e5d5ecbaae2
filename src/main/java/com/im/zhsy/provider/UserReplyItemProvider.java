/*
 * Binds one reply entry: time, reply text, title, name, avatar and a resized thumbnail. A delete
 * button appears only when the logged-in user's uid equals the reply's uid. Tapping it logs an
 * analytics event and opens SelectDelectDialog for that reply.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.UserReplyInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.SelectDelectDialog;
import com.umeng.analytics.MobclickAgent;

public class UserReplyItemProvider extends BaseItemProvider<UserReplyInfo,BaseViewHolder> {

    Context context;

    public UserReplyItemProvider(Context context){
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, UserReplyInfo data, int position) {
        holder.setText(R.id.tv_time,data.getAddtime());
        holder.setText(R.id.tv_content,data.getReply());
        holder.setText(R.id.tv_share,data.getTitle());
        holder.setText(R.id.tv_name,data.getNickname());
        SimpleDraweeView user_imageview = (SimpleDraweeView) holder.getView(R.id.iv_user);
        user_imageview.setImageURI(Uri.parse(data.getHeadpic()));

        // The thumbnail is decoded at 112 by 70 dp, converted to pixels, so a large source image
        // is downscaled before it is held in memory.
        ImageRequest thumbnailImageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,112), DeviceInfoUtils.fromDipToPx(context,70)))
                .build();
        // The previous controller of the recycled view is handed over so Fresco can reuse it.
        AbstractDraweeController dc2 = Fresco.newDraweeControllerBuilder().setOldController(((SimpleDraweeView) holder.getView(R.id.iv_share)).getController())
                .setImageRequest(thumbnailImageRequest)
                .build();
        ((SimpleDraweeView) holder.getView(R.id.iv_share)).setController(dc2);

        // These are reset first because holders are recycled. Without hiding the button and
        // clearing its listener, a row rebound for someone else's reply could keep a live delete
        // action.
        holder.setGone(R.id.iv_delete,false);
        holder.setOnClickListener(R.id.iv_delete,null);
        if(AppInfo.getInstance().isLogin()){
            // Only the author's own reply gets the button. getUserInfo must be non-null whenever
            // isLogin returns true.
            if(AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())){
                holder.setVisible(R.id.iv_delete,true);
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context,"click_user_delete");
                        // The dialog receives the reply id and uid, turned into strings by
                        // concatenation, plus the constant 1 and a centered dialog style.
                        new SelectDelectDialog(context,data.getId() + "", data.getUid() + "",1,R.style.dialog_center).show();
                    }
                });
            }
        }else {
            LoginUtil.instance.login(App.getInstance());
        }

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_userreply_item_item;
    }
}
