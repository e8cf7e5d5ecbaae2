/*
 * Connects RedEnvelopesFragment to its inflated layout: the constructor looks up each bound view
 * by id, casts it to the field's type, stores it on the fragment and gives four of them click
 * handlers that forward to onClick. Those four views are also kept here so unbind can detach their
 * listeners. unbind clears every field the constructor set and works only once; a second call
 * throws IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class RedEnvelopesFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already released.
     */
    private RedEnvelopesFragment target;

    /**
     * In order: rl_cashmoney, tv_task, ll_todaymoney and ll_totalmoney, each held only so unbind
     * can remove its listener.
     */
    private View view2131297873;
    private View view2131298477;
    private View view2131297670;
    private View view2131297673;

    public RedEnvelopesFragment_ViewBinding(final RedEnvelopesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent from source or
        // the view has another type, so a layout mismatch fails at bind time rather than later.
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
        target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", PowerfulRecyclerView.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", ContentTextView.class);
        target.tv_cashmoney = Utils.findRequiredViewAsType(source, R.id.tv_cashmoney, "field 'tv_cashmoney'", ContentTextView.class);
        target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", ContentTextView.class);
        target.tv_taskcount = Utils.findRequiredViewAsType(source, R.id.tv_taskcount, "field 'tv_taskcount'", ContentTextView.class);
        // Clickable views are first fetched as plain View so the same object can be cast into the
        // field and also given a listener; the message names both uses for error reports.
        view = Utils.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'onClick'");
        target.tv_task = Utils.castView(view, R.id.tv_task, "field 'tv_task'", ContentTextView.class);
        view2131298477 = view;
        // DebouncingOnClickListener drops further clicks on any such listener until the main
        // thread runs its posted reset, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cashmoney, "field 'rl_cashmoney' and method 'onClick'");
        target.rl_cashmoney = Utils.castView(view, R.id.rl_cashmoney, "field 'rl_cashmoney'", RelativeLayout.class);
        view2131297873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_todaymoney, "field 'll_todaymoney' and method 'onClick'");
        target.ll_todaymoney = Utils.castView(view, R.id.ll_todaymoney, "field 'll_todaymoney'", LinearLayout.class);
        view2131297670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_totalmoney, "field 'll_totalmoney' and method 'onClick'");
        target.ll_totalmoney = Utils.castView(view, R.id.ll_totalmoney, "field 'll_totalmoney'", LinearLayout.class);
        view2131297673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding are looked up and cast in one call.
        target.ll_dynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'll_dynamic'", LinearLayout.class);
        target.tv_dynamic_title = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tv_dynamic_title'", ContentTextView.class);
        target.tv_dynamic_des = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_des, "field 'tv_dynamic_des'", ContentTextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields so any later unbind call hits the guard above.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view hierarchy; code
        // touching them after unbind sees null.
        target.ll_money = null;
        target.mRvNews = null;
        target.rv_dynamic = null;
        target.xTabLayout = null;
        target.pager = null;
        target.tv_money = null;
        target.tv_cashmoney = null;
        target.tv_totalmoney = null;
        target.tv_taskcount = null;
        target.tv_task = null;
        target.rl_cashmoney = null;
        target.ll_todaymoney = null;
        target.ll_totalmoney = null;
        target.ll_dynamic = null;
        target.tv_dynamic_title = null;
        target.tv_dynamic_des = null;

        // Listeners are detached before the references are dropped, since the views can outlive
        // the binding and would otherwise still call into the fragment.
        view2131298477.setOnClickListener(null);
        view2131298477 = null;
        view2131297873.setOnClickListener(null);
        view2131297873 = null;
        view2131297670.setOnClickListener(null);
        view2131297670 = null;
        view2131297673.setOnClickListener(null);
        view2131297673 = null;
    }
}
