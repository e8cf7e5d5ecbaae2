/*
 * Shows one upcoming live broadcast as a list row. onFinishAddView finds the child views and fixes
 * the cover's decode size. onReceiveData then loads the cover through Fresco, fills in the title,
 * start time and reservation label, and wires the reservation button. A tap reaches sendData only
 * when the item is not yet followed and the user is logged in. When the request returns code 200,
 * sendData flips both the label and the model's follow flag, so the same model is not sent again.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.umeng.analytics.MobclickAgent;

public class MainLiveYuGaoItem extends BaseCustomLayout implements DataReceiver<LiveInfo> {
    protected Context context;
    SimpleDraweeView iv_logo;
    TextView tv_title;
    TextView tv_count;
    TextView tv_type;
    TextView tv_yuyue;
    /**
     * Decode size for the cover. It is computed once in onFinishAddView and reused on every bind.
     */
    int width;
    int height;

    public MainLiveYuGaoItem(Context context) {
        super(context);
        this.context = context;
    }

    public MainLiveYuGaoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainLiveYuGaoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_live_yugao_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_count = findViewById(R.id.tv_count);
        tv_type = findViewById(R.id.tv_type);
        tv_yuyue = findViewById(R.id.tv_yuyue);
        width = (DeviceInfoUtils.getDensityWidth(getContext()));
        // Height is three fifths of the width in integer arithmetic, for example 1080 * 3 = 3240,
        // then / 5 = 648.
        height = ((DeviceInfoUtils.getDensityWidth(getContext())) * 3/5);
    }

    @Override
    public void onReceiveData(final LiveInfo data, final Context context) {

        // ResizeOptions makes Fresco decode the cover near width by height instead of at full
        // source size.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController()).setImageRequest(imageRequest);
        AbstractDraweeController controller = controllerBuilder.build();

        iv_logo.setController(controller);

        // strip the live-status prefixes from the title
        tv_title.setText(data.getTitle().replace("【直播预告】","").replace("【直播中】","").replace("【直播回放】",""));
        tv_count.setText(data.getStarttime() + "开始直播");

        // A follow value of 0 means not reserved, and any other value shows the reserved label.
        if (data.getFollow() == 0) {
            tv_yuyue.setText("预约");
        } else {
            tv_yuyue.setText("已预约");
        }
        tv_yuyue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "click_zhibo_yuyue");
                // Both conditions are checked at tap time, so for a reserved item or a logged-out
                // user the tap only records the analytics event.
                if (data.getFollow() == 0 && AppInfo.getInstance().isLogin()) {
                    sendData(data);
                }
            }
        });
    }

    /**
     * Sends the follow request for the given live item. The caller must have checked login,
     * because the uid is read from the current user's info.
     */
    public void sendData(final LiveInfo model) {

        String url = "https://api.example/index.php?s=/Api/Liveplay/setFollowLive";

        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setLiveid(model.getId());

        HttpSender.getInstance(getContext()).get(url, ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo data) {
                if (data.getCode() == 200) {
                    tv_yuyue.setText("已预约");
                    // Updating the shared model keeps a later rebind of the same item in the
                    // reserved state and stops repeat requests from the button.
                    model.setFollow(1);
                } else {
                    // Any code other than 200 shows the server's retinfo text and leaves both the
                    // label and the follow flag unchanged.
                    BaseTools.showToast(data.getRetinfo());
                }
            }

            @Override
            public void onError(String msg) {
                BaseTools.showToast(msg);
            }
        });
    }
}
