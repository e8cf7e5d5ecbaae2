/*
 * Binds a PostChatInfo into a chat-list row that describes the target company: company name and
 * job, the avatar of the company's user, the username, the content and the formatted update time.
 * It shares R.layout.fragment_post_chatlist_item with PostChatTalentListItemProvider but reports
 * view type 1, so the two kinds of item stay apart.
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
import com.im.zhsy.model.PostChatInfo;
import com.im.zhsy.util.TimeUtil;

public class PostChatListItemProvider extends BaseItemProvider<PostChatInfo, BaseViewHolder> {


    Context context;


    public PostChatListItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PostChatInfo data, int position) {
        // The company name and job are joined with a middle dot, so name N and job J give "N·J".
        helper.setText(R.id.tv_company, data.getTarget_company().getName() + "·" + data.getTarget_company().getJob());
        Uri uri = Uri.parse(data.getTarget_company().getUser().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_80");
        // Passing the view's current controller to setOldController lets Fresco reuse it when a
        // recycled row gets a new URL. Autoplay starts animated avatars without further calls.
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(((SimpleDraweeView) helper.getView(R.id.iv_user)).getController()).setAutoPlayAnimations(true).build();
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setController(draweeController);

        helper.setText(R.id.tv_name, data.getTarget_company().getUsername());
        helper.setText(R.id.tv_content, data.getContent());
        // The update time is converted to a Long, then formatted by TimeUtil.getTime for tv_time.
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getUpdatetime())));
    }

    @Override
    public int viewType() {
        // View type 1 keeps these rows apart from the talent rows of type 2, which use the same
        // layout.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_chatlist_item;
    }

}
