/*
 * Fills one live-stream news card with a cover image, the title and a status area whose
 * background, label, counter and animated icon depend on the entry's live state. onFinishAddView
 * binds the views from the layout, and onReceiveData fills them from a NewsContent.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeNewsLiveItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    private NewsContent data;
    private RelativeLayout rl_livetype;
    private SimpleDraweeView iv_type;
    private SimpleDraweeView iv_logo;
    private TextView tv_title;
    private TextView tv_count;
    private TextView tv_livetype;


    protected Context context;

    public HomeNewsLiveItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsLiveItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsLiveItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(NewsContent data, Context context) {
        this.data = data;

        Uri uri = Uri.parse(data.getThumb());
        // Passing the previous controller lets Fresco reuse it when the view is rebound, and
        // autoplay starts animated covers.
        PipelineDraweeController pipelineDraweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(iv_logo.getController())
                .setAutoPlayAnimations(true)
                .build();
        iv_logo.setController(pipelineDraweeController);


        tv_title.setText(data.getTitle());

        // For state "1", the card shows the start time instead of a view count and hides the live
        // icon. For "2", it shows the view count and plays the bundled living GIF. For "3", it
        // shows the view count without the icon. Any other value leaves the status views as they
        // were last set, which carries over when a card is rebound.
        if (data.getExtral_parm().getLive_state().equals("1")) {
            tv_livetype.setText("直播预告");
            tv_count.setText(TimeUtil.getDateTime(data.getCreatime()));
            rl_livetype.setBackground(getResources().getDrawable(R.drawable.bg_live_yugao));
            iv_type.setVisibility(GONE);
        } else if (data.getExtral_parm().getLive_state().equals("2")) {
            rl_livetype.setBackground(getResources().getDrawable(R.drawable.bg_living));
            iv_type.setVisibility(VISIBLE);
            tv_livetype.setText("直播中");
            tv_count.setText(StringUtils.getRead(data.getRead()) + "观看");

            // The asset scheme loads the animated icon from the app's bundled assets rather than
            // the network.
            Uri uri2 = Uri.parse("asset:///icon_living.gif");
            PipelineDraweeController pipelineDraweeController2 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setUri(uri2)
                    .setOldController(iv_type.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            iv_type.setController(pipelineDraweeController2);
        } else if (data.getExtral_parm().getLive_state().equals("3")) {
            rl_livetype.setBackground(getResources().getDrawable(R.drawable.bg_live_huifang));
            iv_type.setVisibility(GONE);
            tv_livetype.setText("直播回放");
            tv_count.setText(StringUtils.getRead(data.getRead()) + "观看");
        }

    }



    @Override
    protected void onFinishAddView() {
        rl_livetype = findViewById(R.id.rl_livetype);
        iv_type = findViewById(R.id.iv_type);
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_count = findViewById(R.id.tv_count);
        tv_livetype = findViewById(R.id.tv_livetype);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_live_small_item;
    }


}
