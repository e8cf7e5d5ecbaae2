/*
 * Builds a filter bar of four tappable cells, each opening a dropdown over one option list and
 * reporting the picked option. The lists come from the bundled asset housenew.txt, parsed once
 * with Gson into an ApiConditionListInfo that every click handler captures. A pick relabels its
 * cell, or restores the cell's placeholder when "不限" is chosen. It then passes the ConditionInfo
 * to the ConditionInterface given at construction, which decides what to do with it. The protected
 * context field is not set by these constructors.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.im.zhsy.R;
import com.im.zhsy.model.ApiConditionListInfo;
import com.im.zhsy.model.ConditionInfo;
import com.im.zhsy.popwindow.NormalPopWindow;
import com.im.zhsy.util.ConditionInterface;
import com.im.zhsy.util.FileUtil;

public class CircleHouseNewHeadItem extends BaseCustomLayout {

    protected Context context;
    private TextView tv_place;
    private RelativeLayout rl_root;
    private TextView tv_price;
    private TextView tv_housetype;
    private TextView tv_more;
    private RelativeLayout rl_place;
    private RelativeLayout rl_price;
    private RelativeLayout rl_housetype;
    private RelativeLayout rl_more;
    private ConditionInterface conditionInterface;

    public CircleHouseNewHeadItem(Context context,ConditionInterface conditionInterface) {
        super(context);
        this.conditionInterface = conditionInterface;
    }

    public CircleHouseNewHeadItem(Context context, AttributeSet attrs,ConditionInterface conditionInterface) {
        super(context, attrs);
        this.conditionInterface = conditionInterface;
    }

    public CircleHouseNewHeadItem(Context context, AttributeSet attrs, int defStyleAttr,ConditionInterface conditionInterface) {
        super(context, attrs, defStyleAttr);
        this.conditionInterface = conditionInterface;
    }

    @Override
    protected void onFinishAddView() {
        try {
            // The asset is read and parsed before any view lookup. If opening, reading or parsing
            // throws, the empty catch at the end skips every lookup and listener below, and the
            // bar stays without click handling.
            String s = FileUtil.readStringFromInputStream(getContext(),getContext().getAssets().open("housenew.txt"));
            final ApiConditionListInfo apiConditionListInfo = new Gson().fromJson(s, ApiConditionListInfo.class);
            tv_place = (TextView) findViewById(R.id.tv_place);
            tv_price = (TextView) findViewById(R.id.tv_price);
            tv_housetype = (TextView) findViewById(R.id.tv_housetype);
            tv_more = (TextView) findViewById(R.id.tv_more);
            // The fourth cell starts with the same text that a "不限" pick restores in its handler
            // below.
            tv_more.setText("面积");
            rl_root = (RelativeLayout) findViewById(R.id.rl_root);
            rl_place = (RelativeLayout) findViewById(R.id.rl_place);
            rl_price = (RelativeLayout) findViewById(R.id.rl_price);
            rl_housetype = (RelativeLayout) findViewById(R.id.rl_housetype);
            rl_more = (RelativeLayout) findViewById(R.id.rl_more);
            rl_place.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on every tap from the captured area list and the cell's
                    // current label. It is not kept in a field after it is shown.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getArea(),tv_place.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            // Picking "不限" shows the placeholder "区域" instead of that word. The
                            // option is still forwarded, so the receiver also sees the reset
                            // choice.
                            tv_place.setText(data.getName().equals("不限")?"区域":data.getName());
                            conditionInterface.condition(data);
                        }
                    });
                    // The popup is sized to rl_root's width and anchored below it, so it spans the
                    // whole bar whichever cell was tapped. The width is read at tap time, after
                    // layout has run.
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_price.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern over the price list, with "单价" as the label restored on a "不限"
                    // pick.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getPrice(),tv_price.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_price.setText(data.getName().equals("不限")?"单价":data.getName());
                            conditionInterface.condition(data);
                        }
                    });
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_housetype.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern over the house type list, with "户型" as the restored label.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getHousetype(),tv_housetype.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_housetype.setText(data.getName().equals("不限")?"户型":data.getName());
                            conditionInterface.condition(data);
                        }
                    });
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fourth cell uses the newarea list, and its restored label "面积" matches
                    // the text set at startup.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getNewarea(),tv_more.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_more.setText(data.getName().equals("不限")?"面积":data.getName());
                            conditionInterface.condition(data);
                        }
                    });
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
        }catch (Exception e){
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout id is also used by the rental header, which relabels its own cells in code
        // after lookup.
        return R.layout.fragment_circle_house_new_header;
    }
}
