/*
 * Binds a large live-stream row of the home feed. convert sets the title and loads the cover at
 * screen width with a height of width divided by 1.67. It then picks the label, counter text,
 * label background and live icon from the item's live state: 1 shows the start time, 2 an animated
 * live icon with the view count, and 3 the view count for the replay. Any exception in this path
 * clears the label, counter and background and hides the icon.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeNewsLiveItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;

    public HomeNewsLiveItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsContent data, int position) {
        try {
            // With an empty title the title is cleared and the rest of the row is still bound.
            if (TextUtils.isEmpty(data.getTitle())) {
                helper.setText(R.id.tv_title, "");
            } else {
                helper.setText(R.id.tv_title, data.getTitle());
            }

            // The height is the width divided by 1.67 and truncated to an int; on a 1080 px wide
            // screen that gives 646 px.
            int wd = DeviceInfoUtils.getDensityWidth(context);
            // The OSS resize query asks for a fill crop 900 px wide, whatever the on-screen size.
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb() + "?x-oss-process=image/resize,m_fill,w_900", wd, (int) (wd / 1.67));
            // Only states "1", "2" and "3" are handled. Any other value leaves the label, counter,
            // background and icon as a recycled view last had them. A null extral_parm or null
            // state throws here and goes to the catch block.
            if (data.getExtral_parm().getLive_state().equals("1")) {
                helper.setText(R.id.tv_livetype, "直播预告");
                // In this state the counter shows the time formatted from creatime instead of a
                // view count.
                helper.setText(R.id.tv_count, TimeUtil.getDateTime(data.getCreatime()));
                helper.setBackgroundRes(R.id.rl_livetype, R.drawable.bg_live_yugao);
                // setGone with false hides the icon, so no live animation shows for this state.
                helper.setGone(R.id.iv_type, false);
            } else if (data.getExtral_parm().getLive_state().equals("2")) {

                // The live icon is an animated GIF from the app's assets, played automatically.
                // Passing the old controller lets Fresco reuse it on rebind.
                Uri uri = Uri.parse("asset:///icon_living.gif");
                PipelineDraweeController controller = (PipelineDraweeController)
                        Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                //设置旧控制器
                                .setOldController(((SimpleDraweeView) helper.getView(R.id.iv_type)).getController())
                                //开始动画
                                .setAutoPlayAnimations(true)
                                .build();
                //设置控制器
                ((SimpleDraweeView) helper.getView(R.id.iv_type)).setController(controller);

                helper.setText(R.id.tv_livetype, "直播中");
                helper.setText(R.id.tv_count, StringUtils.getRead(data.getRead()) + "观看");
                helper.setBackgroundRes(R.id.rl_livetype, R.drawable.bg_living);
                // This is the only branch that shows the icon; states 1 and 3 and the catch block
                // all hide it.
                helper.setVisible(R.id.iv_type, true);
            } else if (data.getExtral_parm().getLive_state().equals("3")) {
                helper.setText(R.id.tv_livetype, "直播回放");
                helper.setText(R.id.tv_count, StringUtils.getRead(data.getRead()) + "观看");
                helper.setBackgroundRes(R.id.rl_livetype, R.drawable.bg_live_huifang);
                helper.setGone(R.id.iv_type, false);
            }
        } catch (Exception e) {
            // Resets every live field so a row with broken data does not show a stale state. The
            // title set above is kept.
            helper.setText(R.id.tv_livetype, "");
            helper.setText(R.id.tv_count, "");
            helper.setBackgroundRes(R.id.rl_livetype, 0);
            helper.setGone(R.id.iv_type, false);
        }
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.LIVE_BIG;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_live_small_item;
    }
}
