/*
 * Binds one visit record. It shows the company name and job joined by a middle dot, the visitor's
 * avatar through a reused Fresco controller, and the company's username. It ends with the visit
 * time formatted by TimeUtil followed by 查看过您.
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
import com.im.zhsy.model.PostVisitUserInfo;
import com.im.zhsy.util.TimeUtil;

public class PostVisitUserItemProvider extends BaseItemProvider<PostVisitUserInfo,BaseViewHolder> {

    Context context;

    public PostVisitUserItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, PostVisitUserInfo data, int position) {
        holder.setText(R.id.tv_company,data.getCompany().getName() + "·" + data.getCompany().getJob());
        // This uses the same avatar pattern as the talent rows, but the query asks for a fill
        // resize 80 pixels wide.
        Uri imageUri = Uri.parse(data.getUser().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_80");
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setOldController(((SimpleDraweeView)holder.getView(R.id.iv_user)).getController())
                .setAutoPlayAnimations(true)
                .build();
        ((SimpleDraweeView)holder.getView(R.id.iv_user)).setController(controller);
        holder.setText(R.id.tv_name,data.getCompany().getUsername());
        // addtime is a string holding a number. Long.valueOf throws NumberFormatException when it
        // is empty or non-numeric, so the record must carry a numeric timestamp.
        holder.setText(R.id.tv_content, TimeUtil.getTime(Long.valueOf(data.getAddtime())) + "查看过您");
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_visit_user_item;
    }
}
