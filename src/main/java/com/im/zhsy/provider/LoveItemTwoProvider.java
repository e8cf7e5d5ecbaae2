/*
 * Binds one UserInfo into the R.layout.fragment_love_item_two row, which LoveAdapter selects
 * through its view type LoveAdapter.two. convert fills in the avatar, name, monologue, height, age
 * with a sex icon, and weight. It then passes the album list and the stored Context to the row's
 * TwoImageItem view, which draws the images.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.LoveAdapter;
import com.im.zhsy.item.TwoImageItem;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.StringUtils;

public class LoveItemTwoProvider extends BaseItemProvider<UserInfo, BaseViewHolder> {


    Context context;

    public LoveItemTwoProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo data, int position) {
        SimpleDraweeView draweeView = helper.getView(R.id.iv_user);
        // An OSS image-processing query is appended to the avatar URL, so a thumbnail 100 wide and
        // fill-cropped is fetched instead of the full picture.
        draweeView.setImageURI(Uri.parse(data.getHeadpic() + "?x-oss-process=image/resize,m_fill,w_100"));

        helper.setText(R.id.tv_name, data.getNickname());
        helper.setText(R.id.tv_des, data.getMonologue());

        // The literal 保密 is shown unchanged, and any other value gets a unit, so "170" becomes
        // "170cm".
        helper.setText(R.id.tv_height, data.getHeight().equals("保密") ? data.getHeight() : data.getHeight() + "cm");
        helper.setText(R.id.tv_age, StringUtils.getAge(data.getBirthday()));
        TextView tv_age = helper.getView(R.id.tv_age);
        // Sex code 1 gets the man icon, and every other code, 0 included, gets the woman icon as
        // the start drawable of the age text.
        if (data.getSex() == 1) {
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_love_sex_man, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_love_sex_woman, 0, 0, 0);

        }

        // The weight goes into the view with id tv_income and follows the same 保密 rule, with a kg
        // suffix instead of cm.
        helper.setText(R.id.tv_income, data.getWeight().equals("保密") ? data.getWeight() : data.getWeight() + "kg");

        TwoImageItem twoImageItem = helper.getView(R.id.cv_two);
        twoImageItem.onReceiveData(data.getAlbumlist(), context);
    }

    @Override
    public int viewType() {
        return LoveAdapter.two;
    }

    @Override
    public int layout() {
        return R.layout.fragment_love_item_two;
    }


}
