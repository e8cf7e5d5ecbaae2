/*
 * Binds a live entry to a small card: an animated-capable thumbnail, a title, and a status badge
 * with a count line. State "1" shows a preview badge with the start time. State "2" shows a live
 * badge, an animated asset GIF and a view count. State "3" shows a replay badge and a view count.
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
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.util.StringUtils;

public class MainLiveNormalItem extends BaseCustomLayout implements DataReceiver<LiveInfo> {

  private SimpleDraweeView iv_logo;

  private TextView tv_title;

  private TextView tv_count;

  private TextView tv_livetype;

  private SimpleDraweeView iv_type;

  private RelativeLayout rl_livetype;

  protected Context context;

  private LiveInfo data;

  public MainLiveNormalItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public MainLiveNormalItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public MainLiveNormalItem(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public void onReceiveData(LiveInfo data, Context context) {
    this.data = data;
    // Asks OSS for a 500 by 300 fill crop of the thumbnail.
    Uri uri = Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_300");
    // Passing the old controller lets Fresco reuse it when the row is rebound, and auto-play
    // starts animated thumbnails.
    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri)
        .setOldController(iv_logo.getController()).setAutoPlayAnimations(true).build();
    iv_logo.setController(controller);
    tv_title.setText(data.getTitle());
    // getState must be non-null. A state other than "1", "2" or "3" changes none of the badge
    // views, so they keep what the last bind set.
    if (data.getState().equals("1")) {
      rl_livetype.setBackground(getResources().getDrawable(R.drawable.bg_live_yugao));
      tv_livetype.setText("直播预告");
      tv_count.setText(data.getStarttime());
      // The GIF icon is hidden for previews because it is only set up in the live branch.
      iv_type.setVisibility(View.GONE);
    } else if (data.getState().equals("2")) {
      rl_livetype.setBackground(getResources().getDrawable(R.drawable.bg_living));
      iv_type.setVisibility(View.VISIBLE);
      tv_livetype.setText("直播中");
      tv_count.setText(StringUtils.getRead(data.getRead()) + "观看");
      // Loads the live indicator GIF from the app's assets through Fresco's asset URI scheme.
      Uri uri1 = Uri.parse("asset:///icon_living.gif");
      PipelineDraweeController controller1 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri1)
          .setOldController(iv_type.getController()).setAutoPlayAnimations(true).build();
      iv_type.setController(controller1);
    } else if (data.getState().equals("3")) {
      // Replay shows the same view-count text as live, but without the icon.
      rl_livetype.setBackground(getResources().getDrawable(R.drawable.bg_live_huifang));
      iv_type.setVisibility(View.GONE);
      tv_livetype.setText("直播回放");
      tv_count.setText(StringUtils.getRead(data.getRead()) + "观看");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_news_item_live_small_item;
  }

  @Override
  protected void onFinishAddView() {
    rl_livetype = (RelativeLayout) findViewById(R.id.rl_livetype);
    iv_type = (SimpleDraweeView) findViewById(R.id.iv_type);
    iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
    tv_title = (TextView) findViewById(R.id.tv_title);
    tv_count = (TextView) findViewById(R.id.tv_count);
    tv_livetype = (TextView) findViewById(R.id.tv_livetype);
  }

}
