/*
 * Fills a UserInfo profile row whose album goes into a MultiImageView, and opens an image list
 * screen when a photo is tapped. The text fields follow the same rules as in the numbered Love
 * providers, but the avatar URL is used without a resize query. The provider registers under
 * LoveAdapter.one.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.LoveAdapter;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.MultiImageView;

import java.util.ArrayList;

public class LoveItemProvider extends BaseItemProvider<UserInfo, BaseViewHolder> {
    Context context;
    public LoveItemProvider( Context        context) {
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, final UserInfo data, int position) {
        SimpleDraweeView iv_user=helper.getView(R.id.iv_user);

        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        helper.setText(R.id.tv_name,data.getNickname());
        helper.setText(R.id.tv_des,data.getMonologue());
        helper.setText(R.id.tv_height,data.getHeight().equals("保密")?data.getHeight():data.getHeight()+"cm");
        helper.setText(R.id.tv_age, StringUtils.getAge(data.getBirthday()));
        TextView tv_age = helper.getView(R.id.tv_age);
        tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getSex()==1? R.drawable.icon_love_sex_man: R.drawable.icon_love_sex_woman,0,0,0);
        helper.setText(R.id.tv_income,data.getWeight().equals("保密")?data.getWeight():data.getWeight()+"kg");
        MultiImageView ml_photo=helper.getView(R.id.ml_photo);
        // The width passed is the screen width minus 63dp. For example, if getDensityWidth returns
        // 1080 and fromDipToPx turns 63dp into 189 at density 3, then 891 is passed.
        ml_photo.initWidth(DeviceInfoUtils.getDensityWidth(context)- DeviceInfoUtils.fromDipToPx(context,63));
        ml_photo.setList(data.getAlbumlist());
        ml_photo.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {

                Bundle bundle=new Bundle();
                // url is the tapped album entry, and data is a new ArrayList copy of the whole
                // album, so the opened ImageListFragment gets both the tapped entry and the full
                // list.
                bundle.putString("url",data.getAlbumlist().get(positon));
                bundle.putStringArrayList("data",new ArrayList(data.getAlbumlist()));

                // The context stored by the constructor is used to start the
                // SharedFragmentActivity that hosts ImageListFragment.
                SharedFragmentActivity.startFragmentActivity(context, ImageListFragment.class,bundle);
            }
        });
    }

    @Override
    public int viewType() {
        return LoveAdapter.one;
    }

    @Override
    public int layout() {
        return R.layout.fragment_love_item;
    }
}
