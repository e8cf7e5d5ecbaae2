/*
 * Binds a home-feed row for a user video post. The header and footer user items receive
 * data.getDynamic() the same way as in the image-post row. The cover is a frame snapshot requested
 * from the video URL and loaded through a Fresco controller. Tapping the cover opens the video
 * detail screen for the post's id.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.item.CircleTextUserBottomItem;
import com.im.zhsy.item.CircleTextUserHeaderItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

public class HomeNewsDynamicVedioItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;

    public HomeNewsDynamicVedioItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsContent data, int position) {

        CircleTextUserHeaderItem cv_user = (CircleTextUserHeaderItem) helper.getView(R.id.cv_user);
        CircleTextUserBottomItem cv_bottom = helper.getView(R.id.cv_bottom);
        cv_user.setShowTopic(false);
        cv_user.onReceiveData(data.getDynamic(), this.context);
        cv_bottom.setShowTopic(false);
        cv_bottom.onReceiveData(data.getDynamic(), context);

        SimpleDraweeView iv_logo = helper.getView(R.id.iv_logo);
        // The query string invokes the OSS video snapshot process, so the cover is an image
        // generated from the video at that URL rather than a stored thumbnail. getVideos() is
        // treated as a single URL string.
        Uri uri = Uri.parse(data.getDynamic().getVideos() + "?x-oss-process=video/snapshot,t_7000,f_png,m_fast,p_50,ar_auto,w_900");

        // Passing the view's current controller as the old one lets Fresco reuse it when a
        // recycled row is bound again.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        //设置旧控制器
                        .setOldController(iv_logo.getController())
                        //开始动画
                        .setAutoPlayAnimations(true)
                        .build();
        //设置控制器
        iv_logo.setController(controller);

        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the image-post row, the target is built here from the post id and the
                // 动态视频详情 action type instead of using data.getActions().
                ActionInfo info = new ActionInfo();
                info.setContentid(data.getDynamic().getId());
                info.setActiontype(ActionInfo.动态视频详情);

                JumpFragmentUtil.instance.startActivity(context, info);
            }
        });
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.DYNAMIC_VEDIO;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_dynamic_vedio_item;
    }
}
