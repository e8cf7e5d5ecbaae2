/*
 * Fills the header of a special-topic page from an ApiSpecialTopicInfo: a thumbnail, an intro
 * collapsed to three lines, and a row of category labels. Tapping a label builds an ActionInfo for
 * that category and passes it to JumpFragmentUtil to open its news list. onFinishAddView assigns
 * the view fields that onReceiveData reads, so it has to run first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiSpecialTopicInfo;
import com.im.zhsy.model.SpecialCate;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ExpandTextView;
import com.im.zhsy.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SpecialHeadItem extends BaseCustomLayout
        implements DataReceiver<ApiSpecialTopicInfo>, View.OnClickListener {

    SimpleDraweeView iv_logo;
    ExpandTextView tv_info;
    LabelsView lv_cate;
    RelativeLayout rl_root;
    /**
     * Holds the constructor's context; onReceiveData's context parameter shadows it and is never
     * stored.
     */
    protected Context context;

    public SpecialHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public SpecialHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SpecialHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.special_head_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_info = (ExpandTextView) findViewById(R.id.tv_info);
        lv_cate = (LabelsView) findViewById(R.id.lv_cate);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
    }

    @Override
    public void onReceiveData(final ApiSpecialTopicInfo data, Context context) {
        iv_logo.setImageURI(Uri.parse(data.getData().getThumb()));
        // An empty intro hides the text view entirely, so the header leaves no blank gap for it.
        if(StringUtils.isEmpty(data.getData().getInfo())){
            tv_info.setVisibility(View.GONE);
        }else{
            tv_info.setVisibility(View.VISIBLE);
            // Measuring width is the screen width less a 52dp margin converted to pixels. It is
            // passed in before setCloseText hands over the intro text.
            tv_info.initWidth(DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 52));
            tv_info.setMaxLines(3);
            tv_info.setCloseText(data.getData().getInfo());
        }
        // When cate is null or empty, this branch is skipped, and the label row keeps whatever
        // labels and visibility it already had.
        if(data.getData().getCate() != null && data.getData().getCate().size() > 0){
            // Labels are added in cate order, so a clicked label's position indexes straight back
            // into getCate() in the handler below.
            List<String> lables = new ArrayList<>();
            for (SpecialCate cate : data.getData().getCate()){
               lables.add(cate.getTitle());
            }
            lv_cate.setLabels(lables);
            lv_cate.setVisibility(View.VISIBLE);
            lv_cate.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object labelData, int position) {
                    ActionInfo actionInfo = new ActionInfo();
                    // Title and id come from the data captured at bind time; for example, position
                    // 2 opens the third category's news list.
                    actionInfo.setActiontype(ActionInfo.专题新闻列表);
                    actionInfo.setActiontypename(data.getData().getCate().get(position).getTitle());
                    actionInfo.setContentid(data.getData().getCate().get(position).getId());
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
    }
}
