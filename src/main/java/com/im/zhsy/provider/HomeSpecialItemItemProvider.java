/*
 * Binds one entry of a special card: the title text and a thumbnail loaded through a Fresco
 * controller.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;

public class HomeSpecialItemItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;


    public HomeSpecialItemItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        // A row with no title shows empty text; the thumbnail is still loaded.
        helper.setText(R.id.tv_content, data.getTitle());
        Uri uri = Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_250,h_150");
        // The controller starts animated images automatically and reuses the view's previous
        // controller when the row is recycled. It loads the thumbnail with a fixed processing
        // suffix appended to its address.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(((SimpleDraweeView) helper.getView(R.id.iv_logo)).getController())
                .setAutoPlayAnimations(true)
                .build();
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setController(controller);

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_special_card_item_item;
    }
}
