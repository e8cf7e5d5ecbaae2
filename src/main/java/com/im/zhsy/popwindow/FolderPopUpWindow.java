/*
 * Builds the popup from a vertical stack: a dimmed view filling the spare space, a list bound to
 * the given adapter, and a bottom margin view that starts at zero height. List taps are forwarded
 * to the listener set through setOnItemClickListener, and setMargin resizes the bottom view after
 * construction.
 */
package com.im.zhsy.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Full-screen popup listing the image folders above a bottom margin (the bar it opens from);
 * tapping the dimmed area or the margin closes it.
 */
public class FolderPopUpWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final ListView mListView;
    private final View mMarginView;
    private OnItemClickListener mOnItemClickListener;

    public FolderPopUpWindow(Context context, BaseAdapter adapter) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View masker = new View(context);
        masker.setBackgroundColor(Color.parseColor("#88000000"));
        masker.setOnClickListener(this);
        // Height 0 with weight 1 makes the dimmed view take whatever height the list and the
        // margin leave.
        root.addView(masker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before a listener is set are dropped instead of failing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        // The list gets a fixed height of five eighths of the screen; multiplying before dividing
        // keeps integer precision, so 1920 px gives 9600 / 8 = 1200 px.
        int maxListHeight = context.getResources().getDisplayMetrics().heightPixels * 5 / 8;
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxListHeight));
        mMarginView = new View(context);
        mMarginView.setOnClickListener(this);
        root.addView(mMarginView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background keeps the popup's own window see-through, so the only dimming
        // comes from the masker's color.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Height in px left uncovered at the bottom. */
    public void setMargin(int marginPx) {
        // Edits the layout params that addView attached in the constructor, then requests a new
        // layout so the change applies; the dimmed view shrinks by the same amount.
        mMarginView.getLayoutParams().height = marginPx;
        mMarginView.requestLayout();
    }

    public void setSelection(int selection) {
        mListView.setSelection(selection);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
