/*
 * Binds a live replay entry: thumbnail, cleaned title, start time and a read-count line. The line
 * first shows the platform's own reads, plus the Toutiao count when positive. After binding, an
 * async request fetches a Yizhibo count and appends it to the line. That happens only when the row
 * still holds the same bind.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiCodeInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.util.StringUtils;

public class MainLiveHuiFangItem extends BaseCustomLayout implements DataReceiver<LiveInfo> {

    SimpleDraweeView iv_logo;

    TextView tv_title;

    TextView tv_count;

    TextView tv_time;

    protected Context context;

    private LiveInfo data;

    private StringBuffer buffer;

    public MainLiveHuiFangItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MainLiveHuiFangItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainLiveHuiFangItem(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onReceiveData(LiveInfo data, Context context) {
        this.data = data;
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        // Strips the three bracketed live-status tags (preview, live, replay) from the title so
        // only the event name is shown.
        tv_title.setText(data.getTitle().replace("【直播预告】", "").replace("【正在直播】", "").replace("【直播回放】", ""));
        // A new buffer is made on every bind. The async count below appends only if this buffer is
        // still the one the field holds when the response arrives.
        buffer = new StringBuffer();
        buffer.append("十堰头条：" + StringUtils.getRead(data.getRead()));
        // The Toutiao segment is added only for a count above zero, so the line may hold just the
        // first part.
        if (data.getToutiaoread() > 0) {
            buffer.append("|今日头条：" + StringUtils.getRead(data.getToutiaoread()));
        }
        tv_count.setText(buffer.toString());
        tv_time.setText("直播时间：" + data.getStarttime());
        // Starts the extra count request last, after the buffer for this bind exists, because the
        // request captures that buffer.
        getYizhiboRead(data.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_live_huifang_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    public void getYizhiboRead(String newsid) {
        BaseRequest request = new BaseRequest();
        request.setContentid(newsid);
        // Keeps this call's buffer so the reply can test whether the row was bound again. For
        // example, if the row binds A and then B before A's reply, A's requestBuffer differs from
        // B's buffer and the reply is dropped.
        final StringBuffer requestBuffer = buffer;
        HttpSender.getInstance(getContext()).get("https://app.example/index.php?s=/Api/Newsv3/sytt_app_getyizhibo", ApiCodeInfo.class, request, new CMJsonCallback<ApiCodeInfo>() {

            @Override
            public void onSuccess(ApiCodeInfo model) {
                // Also requires code 200 and a positive count, so a zero count adds no empty
                // segment.
                if (requestBuffer == buffer && model.getCode() == 200 && model.getYizhiboread() > 0) {
                    buffer.append("|一直播：" + StringUtils.getRead(model.getYizhiboread()));
                    tv_count.setText(buffer.toString());
                }
            }

            // Errors are ignored, leaving the line as bound.
            @Override
            public void onError(String msg) {

            }
        });
    }

}
