/*
 * Binds one reply entry: its time, reply text, the shared item's title and thumbnail, and the
 * author's name and avatar. It offers a delete button only on the signed-in user's own replies.
 * onReceiveData stores the entry, loads the thumbnail through a Fresco request resized to
 * 112×70dp, then resets the delete button before deciding whether to show it. When no user is
 * logged in, every bind starts the login flow. Views are found in onFinishAddView, which must run
 * before data arrives.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.UserReplyInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.SelectDelectDialog;
import com.umeng.analytics.MobclickAgent;

public class UserReplyItem extends BaseCustomLayout implements DataReceiver<UserReplyInfo> {
    protected Context context;
    SimpleDraweeView iv_share;
    SimpleDraweeView iv_user;
    ImageView iv_delete;
    TextView tv_time;
    TextView tv_share;
    TextView tv_content;
    TextView tv_name;
    UserReplyInfo data;
    public UserReplyItem(Context context) {
        super(context);
        this.context = context;
    }

    public UserReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public UserReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(UserReplyInfo data, Context context) {
        // Kept in a field so the delete listener built below reads this entry's ids.
        this.data = data;
        tv_time.setText(data.getAddtime());
        tv_content.setText(data.getReply());
        tv_share.setText(data.getTitle());
        tv_name.setText(data.getNickname());
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        // Decoding at the 112×70dp resize target keeps the thumbnail bitmap near its display size
        // rather than full resolution.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 112), DeviceInfoUtils.fromDipToPx(context, 70)))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_share.getController())
                .setImageRequest(request)
                .build();
        iv_share.setController(controller);
        // Hidden and cleared first so a rebound view does not keep the button or listener from a
        // previously shown reply.
        iv_delete.setVisibility(View.GONE);
        iv_delete.setOnClickListener(null);
        if(AppInfo.getInstance().isLogin()) {
            // The button appears only when the logged-in user's uid equals the reply's uid.
            if (AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(context, "click_user_delete");
                        // The dialog gets the reply id and owner uid as strings, plus the value 1
                        // and a centered dialog style.
                        SelectDelectDialog dialog = new SelectDelectDialog(getContext(), data.getId() + "", data.getUid() + "", 1, R.style.dialog_center);
                        dialog.show();
                    }
                });
            }
        }else
        {
            // Runs on each bind while logged out, so every reply item bound in that state triggers
            // it.
            LoginUtil.instance.login(App.getInstance());
        }
    }


    @Override
    protected void onFinishAddView() {
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_share = (SimpleDraweeView) findViewById(R.id.iv_share);
        tv_name= (TextView) findViewById(R.id.tv_name);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_share = (TextView) findViewById(R.id.tv_share);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userreply_item_item;
    }


}
