/*
 * Binds a PostTalentInfo row in a multi-type list. convert loads the user's avatar through a
 * Fresco controller and shows the nickname. It then builds one summary line from sex, age,
 * education and experience, and fills a LabelsView with the names from the job list. viewType
 * returns 0 and layout supplies the row layout.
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
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class PostTalentItemProvider extends BaseItemProvider<PostTalentInfo,BaseViewHolder> {

    Context context;

    public PostTalentItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, PostTalentInfo data, int position) {
        // The appended query asks the image service for a fill resize 100 pixels wide, so a small
        // avatar is downloaded instead of the full picture.
        Uri imageUri = Uri.parse(data.getUser().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_100");
        // Passing the view's current controller lets Fresco reuse it when the holder is recycled,
        // rather than building a fresh pipeline on each bind.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setOldController(((SimpleDraweeView)holder.getView(R.id.iv_user)).getController())
                .setAutoPlayAnimations(true)
                .build();
        ((SimpleDraweeView)holder.getView(R.id.iv_user)).setController(controller);
        holder.setText(R.id.tv_user_name,data.getUser().getNickname());
        TextView textView = (TextView) holder.getView(R.id.tv_laber);
        // Sex 1 shows 男 and every other value, including 0, shows 女. The appends below produce a
        // line shaped like 男·<age>·<education>·<experience>.
        textView.setText(data.getUser().getSex() == 1 ? "男" : "女");
        textView.append("·" + StringUtils.getAge(data.getUser().getBirthday()));
        textView.append("·" + data.getEducation());
        textView.append("·" + data.getExperience());

        LabelsView lv_type = (LabelsView) holder.getView(R.id.lv_type);
        List<String> type = new ArrayList<>();
        // getJoblist must be non-null, because the enhanced for loop throws on null. An empty list
        // gives an empty label set.
        for(PostJobInfo jobInfo : data.getJoblist()){
            type.add(jobInfo.getName());
        }
        lv_type.setLabels(type);

    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_post_talent_item;
    }
}
