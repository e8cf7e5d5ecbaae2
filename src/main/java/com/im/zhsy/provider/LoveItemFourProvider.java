/*
 * Fills a UserInfo profile row whose album is shown by a FourImageItem. The avatar, nickname,
 * monologue, height, age with a sex icon and weight are bound as in the other numbered Love
 * providers. The album list and context then go to the custom view. The provider registers under
 * LoveAdapter.four with its own layout.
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
import com.im.zhsy.item.FourImageItem;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.StringUtils;

public class LoveItemFourProvider extends BaseItemProvider<UserInfo, BaseViewHolder> {
    Context context;
    public LoveItemFourProvider( Context        context) {
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo data, int position) {
        SimpleDraweeView iv_user=helper.getView(R.id.iv_user);

        iv_user.setImageURI(Uri.parse(data.getHeadpic()+ "?x-oss-process=image/resize,m_fill,w_100"));
        helper.setText(R.id.tv_name,data.getNickname());
        helper.setText(R.id.tv_des,data.getMonologue());
        helper.setText(R.id.tv_height,data.getHeight().equals("保密")?data.getHeight():data.getHeight()+"cm");
        // The age text comes from StringUtils.getAge applied to the raw birthday value.
        helper.setText(R.id.tv_age, StringUtils.getAge(data.getBirthday()));
        TextView tv_age = helper.getView(R.id.tv_age);
        tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getSex()==1? R.drawable.icon_love_sex_man: R.drawable.icon_love_sex_woman,0,0,0);
        helper.setText(R.id.tv_income,data.getWeight().equals("保密")?data.getWeight():data.getWeight()+"kg");
        FourImageItem ml_photo=helper.getView(R.id.cv_four);
        // The album list is passed on as is; this provider neither trims nor checks it before
        // handing it over.
        ml_photo.onReceiveData(data.getAlbumlist(),context);
    }
    
    @Override
    public int viewType() {
        return LoveAdapter.four;
    }

    @Override
    public int layout() {
        return R.layout.fragment_love_item_four;
    }
}
