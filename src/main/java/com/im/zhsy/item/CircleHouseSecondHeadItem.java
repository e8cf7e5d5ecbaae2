/*
 * Builds the filter bar for a list of second-hand homes. The option lists come from the bundled
 * asset housenew.txt, which is parsed once with Gson into an ApiConditionListInfo. That parsed
 * object is shared by four click listeners, on the area, total-price, house-type and source rows.
 * Each listener opens a NormalPopWindow dropped below rl_root. A pick in the popup updates that
 * row's label and passes the chosen ConditionInfo to the ConditionInterface given to the
 * constructor.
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

public class CircleHouseSecondHeadItem extends BaseCustomLayout {
    protected Context context;
    private TextView tv_place;
    private TextView tv_price;
    private TextView tv_more;
    private TextView tv_housetype;
    /**
     * Receives every ConditionInfo the user picks, whichever of the four popups it came from. It
     * is only read inside the popup callbacks, so it is only needed once a row has been tapped.
     */
    private ConditionInterface conditionInterface;

    /**
     * Each constructor stores the callback after the super call. The listeners built in
     * onFinishAddView read this field only when a popup item is chosen, not when they are
     * attached.
     */
    public CircleHouseSecondHeadItem(Context context, ConditionInterface conditionInterface) {
        super(context);
        this.conditionInterface = conditionInterface;
    }

    public CircleHouseSecondHeadItem(Context context, AttributeSet attrs, ConditionInterface conditionInterface) {
        super(context, attrs);
        this.conditionInterface = conditionInterface;
    }

    public CircleHouseSecondHeadItem(Context context, AttributeSet attrs, int defStyleAttr, ConditionInterface conditionInterface) {
        super(context, attrs, defStyleAttr);
        this.conditionInterface = conditionInterface;
    }


    private RelativeLayout rl_place;
    private RelativeLayout rl_price;
    private RelativeLayout rl_housetype;
    private RelativeLayout rl_more;
    private RelativeLayout rl_root;//用于控制弹出
    @Override
    protected void onFinishAddView() {
        // Any exception during setup is caught and dropped without a log, for example a missing
        // asset or bad JSON. Listeners that were not attached before the failing step stay
        // unattached, so those rows do nothing when tapped.
        try {
            String str = FileUtil.readStringFromInputStream(getContext(), getContext().getAssets().open("housenew.txt"));

            Gson gson = new Gson();
            // This local is captured by all four anonymous listeners below. Each popup therefore
            // reads its options from this single parse, and the asset is not read again on each
            // tap.
            ApiConditionListInfo apiConditionListInfo = gson.fromJson(str, ApiConditionListInfo.class);

            tv_place = (TextView) findViewById(R.id.tv_place);
            tv_price = (TextView) findViewById(R.id.tv_price);
            // The price and source labels are set in code to their placeholder text. The same
            // strings are restored when the user picks the "不限" entry in those popups.
            tv_price.setText("总价");
            tv_more = (TextView) findViewById(R.id.tv_more);
            tv_more.setText("房源");
            tv_housetype = (TextView) findViewById(R.id.tv_housetype);
            rl_root = (RelativeLayout) findViewById(R.id.rl_root);
            rl_place = findViewById(R.id.rl_place);
            rl_price = findViewById(R.id.rl_price);
            rl_housetype = findViewById(R.id.rl_housetype);
            rl_more = findViewById(R.id.rl_more);

            rl_place.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current label text is passed to the popup, presumably so it can mark the
                    // selection. The list shown is the area options from the parsed asset.
                    NormalPopWindow normalPopWindow = new NormalPopWindow(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getArea(), tv_place.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo normalInfo) {
                            // Choosing the entry named "不限" sets the label back to the placeholder
                            // "区域" rather than showing that name. The ConditionInfo is still
                            // forwarded to the callback either way.
                            tv_place.setText(normalInfo.getName().equals("不限")?"区域": normalInfo.getName());
                            conditionInterface.condition(normalInfo);
                        }
                    });
                    // The popup takes the full width of rl_root and opens directly under it, so
                    // all four dropdowns line up under the same bar.
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_price.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The price popup draws its options from the second-hand price list
                    // (getSecondprice) in the parsed asset.
                    NormalPopWindow normalPopWindow = new NormalPopWindow(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getSecondprice(), tv_price.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo normalInfo) {
                            tv_price.setText(normalInfo.getName().equals("不限")?"总价": normalInfo.getName());
                            conditionInterface.condition(normalInfo);
                        }
                    });
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_housetype.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The house-type popup works the same way, using the housetype list. On "不限"
                    // it falls back to the placeholder "户型", which is not set in code, so the
                    // label must start as that text in the layout for the reset to match.
                    NormalPopWindow normalPopWindow = new NormalPopWindow(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getHousetype(), tv_housetype.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo normalInfo) {
                            tv_housetype.setText(normalInfo.getName().equals("不限")?"户型": normalInfo.getName());
                            conditionInterface.condition(normalInfo);
                        }
                    });
                    normalPopWindow.setWidth(rl_root.getWidth());
                    normalPopWindow.showAsDropDown(rl_root);
                }
            });
            rl_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The source popup uses the source list. Its placeholder "房源" matches the text
                    // set on tv_more above.
                    NormalPopWindow normalPopWindow = new NormalPopWindow(getContext(), NormalPopWindow.RecycleType.linearlayout, apiConditionListInfo.getSource(), tv_more.getText().toString(), new NormalPopWindow.onItemClick<ConditionInfo>() {
                        @Override
                        public void onItem(ConditionInfo normalInfo) {
                            tv_more.setText(normalInfo.getName().equals("不限")?"房源": normalInfo.getName());
                            conditionInterface.condition(normalInfo);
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
        return R.layout.fragment_circle_house_new_header;
    }
}
