/*
 * Binds a UserInfo into a row with the nickname, the avatar and one summary line. The summary is
 * built by appending optional parts to tv_des.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.StringUtils;

public class PersonItemProvider extends BaseItemProvider<UserInfo, BaseViewHolder> {


    Context context;

    public PersonItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo data, int position) {

        helper.setText(R.id.tv_name, data.getNickname());

        SimpleDraweeView draweeView = helper.getView(R.id.iv_user);
        draweeView.setImageURI(Uri.parse(data.getHeadpic()));

        // The line starts with the age text from StringUtils.getAge. Height, weight and education
        // are then appended, each one only when it is non-empty and not 保密. For example, if the
        // age text is "25", height is "170", weight is 保密 and education is empty, the line reads
        // "25|170cm".
        TextView textView = helper.getView(R.id.tv_des);
        textView.setText(StringUtils.getAge(data.getBirthday()));

        // The emptiness check runs first, so equals is only reached for values that passed it.
        if (!StringUtils.isEmpty(data.getHeight()) && !data.getHeight().equals("保密")) {
            textView.append("|" + data.getHeight() + "cm");
        }

        if (!StringUtils.isEmpty(data.getWeight()) && !data.getWeight().equals("保密")) {
            textView.append("|" + data.getWeight() + "kg");
        }

        if (!StringUtils.isEmpty(data.getEducation()) && !data.getEducation().equals("保密")) {
            textView.append("|" + data.getEducation());
        }


    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_person_item_item;
    }

}
