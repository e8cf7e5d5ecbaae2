/*
 * Owns a centred TextView that BGARefreshLayout places at its top as the header, plus the three
 * texts it can show. The layout calls showStatus on each status change and reads the loading-more
 * flag from here. Only setPullDownRefreshText changes the shown text at once; the other two appear
 * at the next matching status.
 */
package com.im.zhsy.view.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Header of a BGARefreshLayout: one line of text telling the pull state.
 */
public class BGANormalRefreshViewHolder {

    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private TextView mHeaderView;
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setText(mPullDownRefreshText);
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        // colorRes is a color resource id, resolved through the context before use.
        mHeaderView.setBackgroundColor(mContext.getResources().getColor(colorRes));
    }

    public void setPullDownRefreshTextColor(int colorRes) {
        mHeaderView.setTextColor(mContext.getResources().getColor(colorRes));
    }

    public void setPullDownRefreshText(String text) {
        mPullDownRefreshText = text;
        mHeaderView.setText(text);
    }

    public void setReleaseRefreshText(String text) {
        mReleaseRefreshText = text;
    }

    public void setRefreshingText(String text) {
        mRefreshingText = text;
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    TextView getRefreshHeaderView() {
        return mHeaderView;
    }

    /**
     * RELEASE_REFRESH and REFRESHING have their own text; IDLE and PULL_DOWN both show the
     * pull-down text.
     */
    void showStatus(BGARefreshLayout.RefreshStatus status) {
        switch (status) {
            case RELEASE_REFRESH:
                mHeaderView.setText(mReleaseRefreshText);
                break;
            case REFRESHING:
                mHeaderView.setText(mRefreshingText);
                break;
            default:
                mHeaderView.setText(mPullDownRefreshText);
        }
    }
}
