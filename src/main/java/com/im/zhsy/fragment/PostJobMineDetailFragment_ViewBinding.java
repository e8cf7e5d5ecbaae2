/*
 * Binds the detail fragment's eleven text fields and three clickable views from the inflated
 * layout. Every lookup is required, so a layout missing any of these ids fails in the constructor
 * rather than later. The down, back and edit views each get a debounced listener that calls the
 * fragment's single onClick, which tells them apart by view id. The three views are kept in fields
 * so unbind can detach their listeners after it clears the fragment's fields.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostJobMineDetailFragment_ViewBinding implements Unbinder {
    private PostJobMineDetailFragment target;

    private View tvDownView;

    private View tvBackView;

    private View tvEditView;

    public PostJobMineDetailFragment_ViewBinding(final PostJobMineDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
        // tv_down is both a field and a click target. It is found once as a plain view, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
        target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
        tvDownView = view;
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
        target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_workplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tv_workplace'", TextView.class);
        target.tv_personnum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tv_personnum'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // tv_back and tv_edit are only click targets and have no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostJobMineDetailFragment target = this.target;
        // Guards against a second unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.tv_read = null;
        target.tv_down = null;
        target.tv_name = null;
        target.tv_salary = null;
        target.tv_condition = null;
        target.tv_company = null;
        target.tv_des = null;
        target.tv_workplace = null;
        target.tv_personnum = null;
        target.tv_time = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        tvDownView.setOnClickListener(null);
        tvDownView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
