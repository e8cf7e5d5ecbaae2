/*
 * Shows one advertisement below news content. For a non-null AdInfo, it builds a thumb URL with a
 * resize suffix chosen by ltype and sets a matching aspect ratio. It then loads the image with
 * animation autoplay, shows the label text, and makes the whole area log an analytics event and
 * open the ad's actions. A null AdInfo leaves the item untouched.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

public class NewsBottomItem extends BaseCustomLayout implements DataReceiver<AdInfo> {

    protected Context context;
    RelativeLayout rl_ad;
    TextView tv_ad;
    SimpleDraweeView iv_ad;

    public NewsBottomItem(Context context) {
        super(context);
        this.context = context;
    }

    public NewsBottomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsBottomItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.news_bottom_view;
    }

    @Override
    protected void onFinishAddView() {
        rl_ad = findViewById(R.id.rl_ad);
        tv_ad = findViewById(R.id.tv_ad);
        iv_ad = findViewById(R.id.iv_ad);
    }

    @Override
    public void onReceiveData(final AdInfo data, final Context context) {
        if (data != null) {
            // The whole bind is wrapped, so any exception thrown here is swallowed and the item
            // keeps whatever state it reached before the throw.
            try {
                String url = "";
                // ltype 2 requests a 500 by 500 fill crop shown at a 1.67 aspect ratio. ltype 1
                // requests 900 by 300, shown at ratio 3, which matches 900 / 300.
                if (data.getLtype() == 2) {
                    url = data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_500";
                    iv_ad.setAspectRatio(1.67f);
                } else if (data.getLtype() == 1) {
                    url = data.getThumb() + "?x-oss-process=image/resize,m_fill,w_900,h_300";
                    iv_ad.setAspectRatio(3);
                }
                Uri uri = Uri.parse(url);
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri)
                        .setOldController(iv_ad.getController())
                        .setAutoPlayAnimations(true).build();
                iv_ad.setController(controller);
                // rl_ad becomes visible only on this path, after the image controller has been
                // set.
                rl_ad.setVisibility(VISIBLE);
                tv_ad.setText(data.getLabelsname());
                rl_ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(context, "click_detail_ad");
                        if (data != null) {
                            // The navigation target comes from the ad's actions, passed to
                            // JumpFragmentUtil.instance.
                            JumpFragmentUtil.instance.startActivity(getContext(),data.getActions());
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }
}
