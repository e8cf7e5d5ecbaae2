/*
 * Row card for another user. After the layout is added, the views are found and the photo grid is
 * told its usable width once. Each bind then fills the avatar, the nickname, a prefixed signature,
 * the album photos and a label row.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.LabelsView;
import com.im.zhsy.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row showing avatar and nickname from the bound data. The signature and photo album also come from
 * the bound data, and the labels are fixed.
 */
public class PersonOtherItem extends BaseCustomLayout implements DataReceiver<UserInfo> {
    protected Context context;
    LabelsView lv_type;
    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_content;
    MultiImageView ml_photo;

    public PersonOtherItem(Context context) {
        super(context);
        this.context = context;
    }

    public PersonOtherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PersonOtherItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_other_item_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_content = findViewById(R.id.tv_content);
        tv_name = findViewById(R.id.tv_name);
        iv_user = findViewById(R.id.iv_user);
        lv_type = findViewById(R.id.lv_type);
        ml_photo = findViewById(R.id.ml_photo);
        // The width is the screen width minus 60 + 10 + 8 = 78dp. For example, 1080px at density 3
        // gives 1080 - 234 = 846px. This runs once at setup, before any bind delivers photos.
        ml_photo.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 60 + 10 + 8));
    }

    @Override
    public void onReceiveData(UserInfo data, Context context) {
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        tv_name.setText(data.getNickname());
        // The introduction and album are read from data, so each row shows its own user's.
        tv_content.setText("自我介绍：" + data.getSignature());
        ArrayList<String> photoList = data.getAlbumlist();
        // The album list from the data is passed straight to the grid, with no null or empty check
        // here.
        ml_photo.setList(photoList);
        // A new label list is built on every bind and passed to setLabels.
        List<String> listc = new ArrayList<>();
        listc.add("18岁");
        listc.add("168厘米");
        listc.add("本科");
        listc.add("4-6千元");
        lv_type.setLabels(listc);
    }
}
