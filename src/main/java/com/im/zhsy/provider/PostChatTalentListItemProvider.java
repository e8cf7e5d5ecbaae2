/*
 * Binds a PostChatInfo into the same chat-list layout as PostChatListItemProvider, but fills it
 * from the talent's data. The row shows a sex·age·education·experience summary, the talent user's
 * avatar and nickname, the content and the update time. It reports view type 2, so these items are
 * kept apart from the type-1 company rows.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.PostChatInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class PostChatTalentListItemProvider extends BaseItemProvider<PostChatInfo, BaseViewHolder> {


    Context context;


    public PostChatTalentListItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PostChatInfo data, int position) {
        // tv_company holds the talent summary here. setText writes the sex, and each append adds
        // one part after a middle dot. Sex 1 maps to 男 and anything else to 女, so with age text
        // "28", education E and experience X the line reads "男·28·E·X".
        TextView textView = helper.getView(R.id.tv_company);
        textView.setText(data.getTalent().getUser().getSex() == 1 ? "男" : "女");
        textView.append("·" + StringUtils.getAge(data.getTalent().getUser().getBirthday()));
        textView.append("·" + data.getTalent().getEducation());
        textView.append("·" + data.getTalent().getExperience());

        Uri uri = Uri.parse(data.getTalent().getUser().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_80");
        // Reusing the view's old controller lets Fresco rebind a recycled row cheaply, and the
        // 80-wide OSS thumbnail keeps the avatar download small.
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(((SimpleDraweeView) helper.getView(R.id.iv_user)).getController()).setAutoPlayAnimations(true).build();
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setController(draweeController);

        helper.setText(R.id.tv_name, data.getTalent().getUser().getNickname());
        helper.setText(R.id.tv_content, data.getContent());
        // The update time is converted to a Long, then turned into display text by
        // TimeUtil.getTime.
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getUpdatetime())));
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_chatlist_item;
    }

}
