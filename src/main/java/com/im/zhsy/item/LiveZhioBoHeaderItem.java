/*
 * Header of a live detail screen. It shows the title, the description, the view count and a
 * start-time button that depends on the state, and it lets a logged-in user book a live that has
 * not started. onReceiveData picks the button's text and style from the last character of state
 * and attaches a click handler. The handler either calls sendData or opens login. sendData's
 * callback updates the label and the follow flag on the same data object, so the handler sees the
 * new flag.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLiveDtailInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.LoginUtil;

public class LiveZhioBoHeaderItem extends BaseCustomLayout implements DataReceiver<ApiLiveDtailInfo> {

    protected Context context;

    public LiveZhioBoHeaderItem(Context context) {
        super(context);
        this.context = context;
    }

    public LiveZhioBoHeaderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public LiveZhioBoHeaderItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_total;
    private TextView tv_starttime;


    @Override
    public void onReceiveData(final ApiLiveDtailInfo data, Context context) {
        tv_title.setText(data.getTitle());
        tv_content.setText(data.getDescriptions());
        // A read count of 120 shows "120人看过".
        tv_total.setText(data.getRead() + "人看过");
        // State is matched on its final character. For 1, the button shows the start time and a
        // booking label chosen by follow, where 0 means not booked. For 2 and 3, fixed messages
        // replace the text, and 3 also switches to the replay background and grey text. Any other
        // ending leaves the button's text and style as an earlier bind set them.
        if (data.getState().endsWith("1")) {
            if (data.getFollow() == 0) {
                tv_starttime.setText(data.getStarttime() + "点击预约");
            } else {
                tv_starttime.setText(data.getStarttime() + "已预约");
            }
            tv_starttime.setBackground(getResources().getDrawable(R.drawable.button_live_yuyue));
            tv_starttime.setTextColor(getResources().getColor(R.color.red));

        } else if (data.getState().endsWith("2")) {
            tv_starttime.setText("直播已经开始");
            tv_starttime.setBackground(getResources().getDrawable(R.drawable.button_live_yuyue));
            tv_starttime.setTextColor(getResources().getColor(R.color.red));

        }
        // This is a separate if, not an else-if. A string has only one final character, so at most
        // one of the three branches runs.
        if (data.getState().endsWith("3")) {
            tv_starttime.setText("直播已经结束");
            tv_starttime.setBackground(getResources().getDrawable(R.drawable.button_live_huikan));
            tv_starttime.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
        }
        tv_starttime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does anything only while state ends in 1 and follow is 0. Taps on other
                // states and on lives already booked are ignored. Without a login, the tap opens
                // the login flow instead of booking.
                if (data.getState().endsWith("1") && data.getFollow() == 0) {
                    if (AppInfo.getInstance().isLogin()) {
                        sendData(data);
                    } else {
                        LoginUtil.instance.login(getContext());
                    }
                }
            }
        });
    }

    /**
     * Sends the user's uid and the live's lid as a GET request to the follow endpoint. It reads
     * getUserInfo().getUid(), so it expects a logged-in user, which the click handler checks
     * before calling.
     */
    public void sendData(final ApiLiveDtailInfo data) {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setLiveid(data.getLid());
        HttpSender.getInstance(getContext()).get("https://app.news.example/index.php?s=/Api/Liveplay/setFollowLive", ApiBaseInfo.class, request, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo baseInfo) {
                // On code 200 the label changes to booked and follow is set to 1, so the click
                // check stops a second booking. Any other code shows retinfo as a toast, and a
                // network error shows its message.
                if (baseInfo.getCode() == 200) {
                    tv_starttime.setText(data.getStarttime() + "已预约");
                    data.setFollow(1);
                } else {
                    BaseTools.showToast(baseInfo.getRetinfo());
                }
            }

            @Override
            public void onError(String errorMsg) {
                BaseTools.showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_starttime = (TextView) findViewById(R.id.tv_starttime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_detail_zhibo_header;
    }
}
