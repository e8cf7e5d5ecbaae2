/*
 * Binds a PostRecordInfo, which pairs a posting with a talent, into a row. It shows the posting's
 * job name as the title, the talent's avatar and nickname, and a sex·age·education·experience
 * label.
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
import com.im.zhsy.model.PostRecordInfo;
import com.im.zhsy.util.StringUtils;

public class PostRecordItemProvider extends BaseItemProvider<PostRecordInfo, BaseViewHolder> {


    Context context;

    public PostRecordItemProvider(Context context) {
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, PostRecordInfo data, int position) {
        // The title puts the literal 求职岗位： before the job name, so job J shows as "求职岗位：J".
        helper.setText(R.id.tv_title, "求职岗位：" + data.getPost().getJob().getName());
        // The talent's avatar asks for a thumbnail 100 wide through the OSS query. It reuses the
        // view's previous Fresco controller when a recycled row is rebound.
        Uri uri = Uri.parse(data.getTalent().getUser().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_100");
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(((SimpleDraweeView) helper.getView(R.id.iv_user)).getController()).setAutoPlayAnimations(true).build();
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setController(draweeController);
        helper.setText(R.id.tv_user_name, data.getTalent().getUser().getNickname());
        TextView textView = helper.getView(R.id.tv_laber);
        // Sex 1 maps to 男 and any other value to 女. Each append then adds a part after a middle
        // dot, so age text "30", education E and experience X give "女·30·E·X" for a non-1 sex
        // code.
        textView.setText(data.getTalent().getUser().getSex() == 1 ? "男" : "女");
        textView.append("·" + StringUtils.getAge(data.getTalent().getUser().getBirthday()));

        textView.append("·" + data.getTalent().getEducation());
        textView.append("·" + data.getTalent().getExperience());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_record_item;
    }

}
