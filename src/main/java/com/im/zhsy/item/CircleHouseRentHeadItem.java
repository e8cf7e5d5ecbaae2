/*
 * Builds a rental filter bar on the same layout and the same housenew.txt option asset as the
 * new-house bar. Four cells open dropdowns over the area, rent price, house type and source lists
 * of the parsed ApiConditionListInfo. A pick relabels its cell and hands the ConditionInfo to the
 * ConditionInterface from the constructor. It differs from the new-house bar in which lists back
 * the price and fourth cells and in their starting and restored labels.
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

public class CircleHouseRentHeadItem extends BaseCustomLayout {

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

    public CircleHouseRentHeadItem(Context context, ConditionInterface conditionInterface) {
        super(context);
        this.conditionInterface = conditionInterface;
    }

    public CircleHouseRentHeadItem(Context context, AttributeSet attrs, ConditionInterface conditionInterface) {
        super(context, attrs);
        this.conditionInterface = conditionInterface;
    }

    public CircleHouseRentHeadItem(Context context, AttributeSet attrs, int defStyleAttr, ConditionInterface conditionInterface) {
        super(context, attrs, defStyleAttr);
        this.conditionInterface = conditionInterface;
    }

    @Override
    protected void onFinishAddView() {
        try {
            // Reading and parsing come before every lookup. If either throws, the empty catch
            // skips all views and listeners below, and no cell responds to taps.
            String s = FileUtil.readStringFromInputStream(getContext(), getContext().getAssets().open("housenew.txt"));
            final ApiConditionListInfo apiConditionListInfo = new Gson().fromJson(s, ApiConditionListInfo.class);
            tv_place = (TextView) findViewById(R.id.tv_place);
            tv_price = (TextView) findViewById(R.id.tv_price);
            // The price and fourth cells get their rental labels at startup. These match the
            // labels restored when "不限" is picked, so a reset returns each cell to its initial
            // text.
            tv_price.setText("租金");
            tv_more = (TextView) findViewById(R.id.tv_more);
            tv_more.setText("房源");
            tv_housetype = (TextView) findViewById(R.id.tv_housetype);
            rl_root = (RelativeLayout) findViewById(R.id.rl_root);
            rl_place = (RelativeLayout) findViewById(R.id.rl_place);
            rl_price = (RelativeLayout) findViewById(R.id.rl_price);
            rl_housetype = (RelativeLayout) findViewById(R.id.rl_housetype);
            rl_more = (RelativeLayout) findViewById(R.id.rl_more);
            rl_place.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built per tap from the captured area list and the cell's
                    // current label. The pick is forwarded even when it is the "不限" reset.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getArea(), tv_place.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_place.setText(data.getName().equals("不限") ? "区域" : data.getName());
                            conditionInterface.condition(data);
                        }
                    });
                    // The popup takes rl_root's width, read at tap time, and drops below the whole
                    // bar rather than below the tapped cell.
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_price.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The price cell reads the rent price list, not the unit price list of the
                    // new-house bar, and restores "租金" on a "不限" pick.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getRentprice(), tv_price.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_price.setText(data.getName().equals("不限") ? "租金" : data.getName());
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
                    // The house type cell uses the same list and restored label as the new-house
                    // bar.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getHousetype(), tv_housetype.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_housetype.setText(data.getName().equals("不限") ? "户型" : data.getName());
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
                    // The fourth cell is backed by the source list, with "房源" as both its startup
                    // and its restored label.
                    final NormalPopWindow normalPopWindow = new NormalPopWindow<ConditionInfo>(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getSource(), tv_more.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo data) {
                            tv_more.setText(data.getName().equals("不限") ? "房源" : data.getName());
                            conditionInterface.condition(data);
                        }
                    });
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout id is shared with the new-house header. That is why tv_price and tv_more are
        // relabelled in code right after lookup.
        return R.layout.fragment_circle_house_new_header;
    }
}
