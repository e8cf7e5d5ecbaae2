/*
 * Shows a welcome-screen advertisement. onReceiveData loads the ad's thumbnail into the image view
 * sized to the screen and makes it clickable. A tap records an analytics event and opens the ad's
 * action when one is present. Any exception while binding is caught and ignored, so a bad ad
 * leaves the view blank instead of crashing.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class WelcomeItem extends BaseCustomLayout implements DataReceiver<AdInfo> {

    SimpleDraweeView iv_logo;
    TextView tv_time;
    TextView tv_content;
    int role;
    protected Context context;

    public void setRole(int role) {
        this.role = role;
    }

    public WelcomeItem(Context context) {
        super(context);
        this.context = context;
    }

    public WelcomeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WelcomeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(final AdInfo data, final Context context) {
        try{
            final ActionInfo actionInfo = data.getActions();
            // With no thumbnail, nothing is loaded and no click listener is attached.
            if(!StringUtils.isEmpty(data.getThumb())){
                int w = DeviceInfoUtils.getDensityWidth(getContext());
                // Target size is the full width and four fifths of the height returned by
                // DeviceInfoUtils. For example, 1080 by 1920 gives 1080 by 1536.
                int h = DeviceInfoUtils.getDensityHeight(getContext()) * 4 / 5;
                Log.d("onReceiveData", w + "----" + h);
            FrescoUtil.instance.setImage(iv_logo,data.getThumb(),w, h);
                iv_logo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analytics event is sent on every tap, but navigation happens only
                        // when the ad carries an action.
                        MobclickAgent.onEvent(context,"click_welcome_ad");
                        if(actionInfo != null){
                            JumpFragmentUtil.instance.startActivity(getContext(),actionInfo);
                        }

                    }
                });
            }
        }catch (Exception e){

        }

    }


    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) this.findViewById(R.id.iv_logo);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.welcome_view;
    }
}
