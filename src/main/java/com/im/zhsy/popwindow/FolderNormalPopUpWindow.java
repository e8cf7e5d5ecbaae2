/*
 * Presents a full-screen popup with a title, a masker and a margin area that close it when tapped,
 * and a vertical list backed by a multi-type adapter with load-more. The constructor binds the
 * adapter and registers a one-shot layout listener. That listener caps the list height, applies
 * the margin from setMargin and starts the slide-in animation. dismiss is replaced by a slide-out
 * animation that calls the real PopupWindow dismiss when it ends. Item taps and load-more requests
 * go to the OnItemClickListener, and setMargin must be called before the first layout for its
 * value to apply.
 */
package com.im.zhsy.popwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class FolderNormalPopUpWindow extends PopupWindow implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    private final View marginView;
    private final View masker;
    private  View rootView;
    private OnItemClickListener onItemClickListener;
    /**
     * Pixel height given to the margin view on first layout; it stays 0 unless setMargin is called
     * before then.
     */
    private int marginPx;

    MultipleItemRvAdapter adapter;
    private PowerfulRecyclerView listView;
    TextView tv_title;

    public FolderNormalPopUpWindow(Context context, MultipleItemRvAdapter adapter, String title) {
        super(context);
        this.adapter = adapter;
        rootView = View.inflate(context, R.layout.pop_folder_recycleview, null);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        masker = rootView.findViewById(R.id.masker);
        masker.setOnClickListener(this);

        marginView = rootView.findViewById(R.id.margin);
        marginView.setOnClickListener(this);

        listView = (PowerfulRecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Registers this popup as the load-more listener, so the adapter reaches
        // onLoadMoreRequested through it.
        adapter.setOnLoadMoreListener(this, listView);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x000000 has zero alpha, so the window background is transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        // Style 0 turns off the window's own transition, leaving the animators below as the only
        // visible motion.
        setAnimationStyle(0);
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the sizing and the entry animation run only on the
                        // first layout pass.
                        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int h = rootView.getHeight();
                        // Caps the list at three quarters of the popup height: with a 1600 px root
                        // maxH is 1200, so a 1400 px list shrinks to 1200 while an 800 px list
                        // keeps its height.
                        int maxH = h * 6 / 8;
                        int listHeight = listView.getHeight();
                        ViewGroup.LayoutParams layoutParams1 = listView.getLayoutParams();
                        layoutParams1.height = listHeight <= maxH ? listHeight : maxH;
                        listView.setLayoutParams(layoutParams1);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) marginView.getLayoutParams();
                        // The margin is read here rather than in setMargin, so a setMargin call
                        // after this layout does not resize the view.
                        params.height = marginPx;
                        marginView.setLayoutParams(params);
                        enterAnimator();
                    }
                });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * PopupWindow进入动画
     */
    private void enterAnimator() {
        ObjectAnimator maskerAnimator = ObjectAnimator.ofFloat(masker, "alpha", 0f, 1f);
        // The content starts one full height below its place and slides up to 0 while the masker
        // fades in, together over 300 ms.
        ObjectAnimator rootViewAnimator = ObjectAnimator.ofFloat(rootView, "translationY", rootView.getHeight(), 0f);
        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.setDuration(300);
        enterAnimatorSet.playTogether(maskerAnimator, rootViewAnimator);
        enterAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimatorSet.start();
    }

    @Override
    public void dismiss() {
        // Overridden so dismiss calls, including masker and margin taps, play the exit animation
        // first.
        exitAnimator();
    }

    private void exitAnimator() {
        ObjectAnimator maskerAnimator = ObjectAnimator.ofFloat(masker, "alpha", 1f, 0f);
        ObjectAnimator rootViewAnimator = ObjectAnimator.ofFloat(rootView, "translationY", 0f, rootView.getHeight());
        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.setDuration(300);
        enterAnimatorSet.playTogether(maskerAnimator, rootViewAnimator);
        enterAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The real dismiss runs only after the slide-out finishes; calling it sooner would
                // remove the window before the animation is seen.
                FolderNormalPopUpWindow.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        enterAnimatorSet.start();
    }

    /**
     * Receives item taps by adapter position and the adapter's load-more requests.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void loadMore();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MultipleItemRvAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultipleItemRvAdapter adapter) {
        // Only replaces the reference returned by getAdapter; the list view keeps the adapter
        // bound in the constructor.
        this.adapter = adapter;
    }

    public void setMargin(int margin) {
        this.marginPx = margin;
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes the adapter's load-more request on to the listener set through
        // setOnItemClickListener.
        onItemClickListener.loadMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * The refresh-layout delegate methods do nothing; loading more returns false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
