/*
 * List row that binds a UserInfo. It shows age, signature and nickname, an avatar loaded through
 * Fresco, a sex badge, and the distance from the device's stored location. Tapping the avatar
 * opens the user's detail screen when logged in, or starts login otherwise. onFinishAddView looks
 * up the views and the avatar size, so it must run before onReceiveData.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class AroundPersonItem extends BaseCustomLayout implements DataReceiver<UserInfo> {
    protected Context context;

    public AroundPersonItem(Context context) {
        super(context);
        this.context = context;
    }

    public AroundPersonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AroundPersonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    TextView tv_des;
    TextView tv_sex;
    TextView tv_location;
    TextView tv_name;
    SimpleDraweeView iv_user;
    SimpleDraweeView iv_logo;
    TextView tv_content;
    /**
     * Pixel size of 60dp, used for both resize dimensions so the avatar is decoded no larger than
     * that.
     */
    private int userWidth;
    private RelativeLayout rl_root;

    @Override
    public void onReceiveData(final UserInfo data, final Context context) {
        // Any exception stops the rest of the binding. A null or non-numeric lat or lng only
        // hides the distance.
        try {
            // The sex badge text holds the age derived from the birthday; its background and icon
            // are set below.
            tv_sex.setText(StringUtils.getAge(data.getBirthday()));
            tv_des.setText(data.getSignature());
            tv_name.setText(data.getNickname());
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(data.getHeadpic()))
                    .setResizeOptions(new ResizeOptions(userWidth, userWidth))
                    .build();
            // Passing the old controller lets Fresco reuse it when a recycled row is bound again.
            PipelineDraweeControllerBuilder controller1 = Fresco.newDraweeControllerBuilder()
                    .setOldController(iv_user.getController());
            PipelineDraweeControllerBuilder controller = controller1.setControllerListener(new BaseControllerListener<Object>());
            AbstractDraweeController building = controller.setImageRequest(imageRequest).build();
            iv_user.setController(building);
            // Only sex 1 gets the man badge; 0 or any other value gets the woman badge.
            if (data.getSex() == 1) {
                tv_sex.setBackground(getResources().getDrawable(R.drawable.bg_circle_sex_man));
                tv_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_man, 0, 0, 0);
            } else{
                tv_sex.setBackground(getResources().getDrawable(R.drawable.bg_circle_sex_woman));
                tv_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_woman, 0, 0, 0);
            }
            double lat = 0;
            double lng = 0;
            try {
                lat = Double.valueOf(data.getLat());
                lng = Double.valueOf(data.getLng());
            } catch (Exception e) {
                lat = 0;
                lng = 0;
            }
            double mylat = AppInfo.getInstance().getLat();
            double mylng = AppInfo.getInstance().getLng();
            // Any coordinate that is zero or negative counts as missing. So a user at lat -33
            // (southern hemisphere) or a device with no stored location also hides the distance.
            if (lat > 0 && lng > 0 && mylat > 0 && mylng > 0) {
                // The text is GetDistance's result with "km" appended.
                tv_location.setText(StringUtils.GetDistance(lat, lng,AppInfo.getInstance().getLat(),AppInfo.getInstance().getLng()) + "km");
                tv_location.setVisibility(VISIBLE);
            }else{
                tv_location.setVisibility(GONE);
            }

            // Set on every bind, replacing the previous listener, so a recycled row opens the user
            // it currently shows.
            iv_user.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before the login check, so it counts taps from users who
                    // are logged out too.
                    MobclickAgent.onEvent(getContext(), "click_user_detail");
                    if (AppInfo.getInstance().isLogin()) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfo.setContentid(data.getUid());
                        actionInfo.setActiontype(ActionInfo.个人详情);
                        actionInfo.setType("0");
                        JumpFragmentUtil.instance.startActivity(context, actionInfo);
                    } else {
                        // Login starts from the application instance, not from the context passed
                        // to onReceiveData.
                        LoginUtil.instance.login(App.getInstance());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_des = findViewById(R.id.tv_des);
        tv_sex = findViewById(R.id.tv_sex);
        tv_location = findViewById(R.id.tv_location);
        tv_name = findViewById(R.id.tv_name);
        iv_user = findViewById(R.id.iv_user);
        iv_logo = findViewById(R.id.iv_logo);
        tv_content = findViewById(R.id.tv_content);
        userWidth = DeviceInfoUtils.fromDipToPx(getContext(), 60);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_around_person_item_item;
    }
}
