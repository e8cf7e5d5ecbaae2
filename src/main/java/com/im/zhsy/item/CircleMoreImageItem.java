/*
 * Renders one CircleInfo post as a card with a user header, a multi-image grid and a bottom bar.
 * The post is passed to the header and bottom child items. Tapping the card opens the post's
 * detail screen, and tapping an image opens a full image list at that picture. setShowTopic must
 * be called before onReceiveData, because the flag is copied to the children only during binding.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.MultiImageView;

import java.util.ArrayList;

public class CircleMoreImageItem extends BaseCustomLayout implements DataReceiver<CircleInfo> {
    protected Context context;
    private CircleTextUserHeaderItem cv_user;
    private MultiImageView ml_photo;
    private CircleTextUserBottomItem cv_bottom;


    private RelativeLayout rl_root;

    private CircleInfo data;
    public CircleMoreImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleMoreImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleMoreImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    /**
     * Stored here and only copied into cv_user and cv_bottom on the next onReceiveData. Changing
     * it afterwards has no effect until the item is bound again.
     */
    private boolean showTopic;
    public void setShowTopic(boolean showTopic){
        this.showTopic = showTopic;
    }

    @Override
    public void onReceiveData(CircleInfo data, Context context) {
        this.data = data;
        cv_user.setShowTopic(showTopic);
        cv_user.onReceiveData(data,context);
        cv_bottom.setShowTopic(showTopic);
        cv_bottom.onReceiveData(data,context);
        // The listener is replaced on every bind and captures this call's data parameter, so a
        // recycled card opens the post it currently shows.
        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getId());
                actionInfo.setActiontype(ActionInfo.动态详情);
                JumpFragmentUtil.instance.startActivity(context,actionInfo);
            }
        });


        ml_photo.setList(data.getThumbs());
        ml_photo.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped image URL together with a copy of the whole list in an
                // ArrayList, which putStringArrayList requires. For example, tapping position 2 of
                // five thumbs sends the third URL plus all five.
                bundle.putString("url",data.getThumbs().get(position));
                bundle.putStringArrayList("data",new ArrayList<>(data.getThumbs()));
                SharedFragmentActivity.startFragmentActivity(getContext(), ImageListFragment.class,bundle);
            }
        });

    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);

        cv_user = (CircleTextUserHeaderItem) findViewById(R.id.cv_user);

        cv_bottom = (CircleTextUserBottomItem) findViewById(R.id.cv_bottom);

        ml_photo = (MultiImageView) findViewById(R.id.ml_photo);
        // The grid width is the value from getDensityWidth minus 20dp converted to pixels. For
        // example, 1080 with 20dp equal to 60px gives 1020.
        ml_photo.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cirle_moreimage_item_item;
    }
}
