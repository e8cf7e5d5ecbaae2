/*
 * Shows a banner advertisement. onFinishAddView finds the banner views. onReceiveData loads the
 * thumb, shows the title and label, makes the banner visible, and sets a click handler that logs
 * an analytics event and opens the ad's actions. The class-level onClick has an empty body, so
 * clicks are handled only by the listener set on rl_banner.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

public class NewsDetailBottomItem extends BaseCustomLayout implements View.OnClickListener {

    protected Context context;
    RelativeLayout rl_banner;
    SimpleDraweeView iv_banner;
    TextView tv_banner;
    TextView tv_ad;

    public NewsDetailBottomItem(Context context) {
        super(context);
        this.context = context;
    }

    public NewsDetailBottomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsDetailBottomItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_webview_bottom_ad;
    }

    @Override
    protected void onFinishAddView() {
        rl_banner = findViewById(R.id.rl_banner);
        iv_banner = findViewById(R.id.iv_banner);
        tv_banner = findViewById(R.id.tv_banner);
        tv_ad = findViewById(R.id.tv_ad);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * This is not a DataReceiver override, because the class does not implement that interface, so
     * callers must hold this type to bind data. adInfo must be non-null because the first line
     * reads its thumb.
     */
    public void onReceiveData(final AdInfo adInfo,final Context context) {
        iv_banner.setImageURI(Uri.parse(adInfo.getThumb()));
        rl_banner.setVisibility(VISIBLE);
        tv_banner.setText(adInfo.getTitle());
        tv_ad.setText(adInfo.getLabelsname());

        // The listener captures this adInfo, so each bind replaces the previous click target.
        rl_banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "click_detail_ad");
                if (adInfo != null) {
                    JumpFragmentUtil.instance.startActivity(getContext(), adInfo.getActions());
                }

            }
        });

    }
}
