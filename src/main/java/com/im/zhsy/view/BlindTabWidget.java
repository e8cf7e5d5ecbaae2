/*
 * Builds a bottom bar of four equal-width tabs, each inflated from one item layout, with an icon,
 * label and indicator image. Three parallel lists hold each tab's label, indicator and root view
 * at the same index as its tag. Tapping a tab first recolours every label through setTabsDisplay
 * and then notifies the registered listener. Tab 0 starts checked.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟TabHost的外观效果.只支持4个tab
 *
 */
public class BlindTabWidget extends LinearLayout {
    private static final String TAG = "MyTabWidget";
    private int mHight;
    private int[] mDrawableIds = new int[]{
            R.drawable.home_tb01,
            R.drawable.home_tb02,
            R.drawable.home_tb03,
            R.drawable.home_tb04
    };
    private String[] mText = new String[]{
            "首页",
            "社区",
            "消息",
            "我的"
    };
    /**
     * Index i in each of these lists refers to the same tab, so they must be filled together.
     */
    private List<CheckedTextView> mCheckedList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private List<ImageView> mIndicateImgs = new ArrayList<>();
    private OnTabSelectedListener mTabListener;
    private CharSequence[] mLabels;

    public BlindTabWidget(Context context) {
        super(context);
        init(context);
    }

    public BlindTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlindTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        context.obtainStyledAttributes(attrs, R.styleable.TabWidget,
                defStyleAttr, 0).recycle();

        init(context);
    }

    //初始化view
    private void init(final Context context) {
        setOrientation(HORIZONTAL);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final int N = mText.length;
        int w = 1;
        final LinearLayout.LayoutParams lp;
        // With MATCH_PARENT width and weight 1 on every child, the horizontal layout splits its
        // width equally among the tabs.
        lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.weight = w;
        lp.gravity = Gravity.CENTER;
        for (int i = 0; i < N; i++) {
            // Inflating with a null parent ignores the item layout's root params; the shared lp
            // set in addView applies instead.
            View child = inflater.inflate(R.layout.home_tab_item, null);
            CheckedTextView itemTv = (CheckedTextView) child.findViewById(R.id.item_name);
            itemTv.setCompoundDrawablesWithIntrinsicBounds(0, mDrawableIds[i], 0, 0);

            itemTv.setText(mText[i]);
            ImageView itemImg = (ImageView) child.findViewById(R.id.indicate_img);
            addView(child, lp);
            final int index = i;
            // The tag stores the tab's position; setTabsDisplay compares it with the chosen index.
            itemTv.setTag(index);
            mCheckedList.add(itemTv);
            mIndicateImgs.add(itemImg);
            mViewList.add(child);
            child.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Updates the display before the listener runs, so the listener sees the new
                    // tab already checked.
                    setTabsDisplay(context, index);
                    if (mTabListener != null) {
                        mTabListener.onTabSelected(index);
                    }
                }
            });
            if (i == 0) {
                itemTv.setChecked(true);
                itemTv.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                itemTv.setChecked(false);
                itemTv.setTextColor(context.getResources().getColor(R.color.tv_282828));
            }

            item_bg(i);
        }
    }

    public void setIndicateDisplay(final Context context, int index, boolean isShow) {
        int count = mIndicateImgs.size();
        // An index past the last tab is ignored rather than throwing.
        if (count <= index) {
            return;
        }
        ImageView indicateImg = mIndicateImgs.get(index);
        indicateImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void updateText(int index) {
        CheckedTextView tv = mCheckedList.get(index);
        // A logged-out user sees a fixed not-logged-in label instead of the tab's own text.
        if (AppInfo.getInstance().isLogin()) {
            tv.setText(mText[index]);

        } else {
            tv.setText("未登录");

        }
    }

    private void item_bg(int index) {
        // Sets every tab's root to a fully transparent ARGB colour, so no tab shows a background.
        mViewList.get(index).setBackgroundColor(Color.parseColor("#00000000"));
    }

    //修改显示状态
// 传入Context为了使用getResource
    public void setTabsDisplay(final Context context, int index) {
        final int N = mCheckedList.size();
        for (int i = 0; i < N; i++) {
            CheckedTextView v = mCheckedList.get(i);
            // Exactly one label is checked and coloured red, namely the one whose tag equals
            // index; all others get the neutral colour.
            boolean isChecked = ((Integer) v.getTag()).intValue() == index;
            if (isChecked) {
                v.setChecked(true);
                v.setTextColor(context.getResources().getColor(R.color.red));

            } else {
                v.setChecked(false);
                v.setTextColor(Color.rgb(19, 12, 14));
                v.setTextColor(context.getResources().getColor(R.color.tv_282828));
            }
            item_bg(i);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mTabListener = listener;
    }

    public interface OnTabSelectedListener {
        abstract void onTabSelected(int tabId);
    }
}
