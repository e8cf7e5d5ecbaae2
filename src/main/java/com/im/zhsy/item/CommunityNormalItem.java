/*
 * Binds one MainCommunityInfo entry to a row with a thumbnail, title, creation time, author and
 * read count. onFinishAddView looks up the child views into the fields, and onReceiveData then
 * fills them. onReceiveData dereferences those fields, so it must not run before onFinishAddView.
 * The thumbnail goes through a Fresco image request that is downsampled to the row's display size.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.TimeUtil;

public class CommunityNormalItem extends BaseCustomLayout implements DataReceiver<MainCommunityInfo> {

    SimpleDraweeView iv_logo;

    TextView tv_content;

    TextView tv_count;

    TextView tv_time;

    TextView tv_author;

    private RelativeLayout rl_root;
    protected Context context;

    public CommunityNormalItem(Context context) {
        super(context);
        this.context = context;
    }

    public CommunityNormalItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommunityNormalItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(MainCommunityInfo data, Context context) {
        // The decode target is 116 by 70 dp converted to pixels, so Fresco can downsample a large
        // source to roughly the size shown instead of holding the full bitmap.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getImage()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116), DeviceInfoUtils.fromDipToPx(context, 70))).build();
        // Passing the view's current controller as the old one lets Fresco reuse it when the row
        // is rebound with new data.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(iv_logo.getController())
                .setImageRequest(imageRequest).build();
        iv_logo.setController(controller);

        tv_content.setText(data.getTitle());
        // creatime is a string parsed with Long.valueOf, so a null or non-numeric value throws
        // here before any text is set.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())) + "");
        tv_author.setText(data.getAuthor());
        // The read count is followed by the label "浏览", so a count of 25 shows as "25浏览".
        tv_count.setText(data.getRead() + "浏览");

    }

    /**
     * Fills every view field that onReceiveData uses; rl_root is looked up but not otherwise used
     * in this class.
     */
    protected void onFinishAddView() {
        tv_author = findViewById(R.id.tv_author);
        rl_root = findViewById(R.id.rl_root);
        iv_logo = findViewById(R.id.iv_logo);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_communtiy_normal_item_item;
    }
}
