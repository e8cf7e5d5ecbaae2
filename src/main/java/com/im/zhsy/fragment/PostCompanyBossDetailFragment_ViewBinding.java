/*
 * Connects PostCompanyBossDetailFragment to its layout. The constructor looks up seven views
 * inside source and stores them in the fragment's fields. It then attaches a click listener to
 * four more views (back, chat, phone and report), and each of these listeners passes the clicked
 * view to the fragment's single onClick method. The four clickable views are also kept here, so
 * that unbind can later remove their listeners and drop every reference to the fragment.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class PostCompanyBossDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; it being null is how unbind detects that it
     * has already run.
     */
    private PostCompanyBossDetailFragment target;
    private View view7f09077c;
    private View view7f090791;
    private View view7f0908af;
    private View view7f09068a;

    /**
     * Each required lookup fails with an exception if the id is missing from source or the view
     * has the wrong type, so the layout must contain all eleven ids.
     */
    public PostCompanyBossDetailFragment_ViewBinding(final PostCompanyBossDetailFragment target,
                                                     View source) {
        this.target = target;

        View view;
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.tv_company_tel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'tv_company_tel'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.rv_job = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rv_job'", PowerfulRecyclerView.class);
        // The same local variable is reused for each clickable view, and a copy of each is saved
        // in its own field so unbind can reach it later.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f09077c = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
        view7f090791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
        view7f0908af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onClick'");
        view7f09068a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostCompanyBossDetailFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding views after they have been
        // released.
        target.iv_user = null;
        target.tv_name = null;
        target.tv_company_name = null;
        target.tv_company_address = null;
        target.tv_company_tel = null;
        target.tv_notice = null;
        target.rv_job = null;

        // Removing each listener before dropping the view stops the view from keeping the fragment
        // reachable through its listener.
        view7f09077c.setOnClickListener(null);
        view7f09077c = null;
        view7f090791.setOnClickListener(null);
        view7f090791 = null;
        view7f0908af.setOnClickListener(null);
        view7f0908af = null;
        view7f09068a.setOnClickListener(null);
        view7f09068a = null;
    }
}
