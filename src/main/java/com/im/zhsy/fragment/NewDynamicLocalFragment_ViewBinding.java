/*
 * Butter Knife binding for NewDynamicLocalFragment. The parent binding first binds the inherited
 * views. This level then adds rl_title, whose clicks go through a debouncing listener to onClick,
 * and tv_title. unbind clears this level's fields and listener before the parent clears its own.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class NewDynamicLocalFragment_ViewBinding extends NewCircleDynamicFragment_ViewBinding {
    /**
     * Has its own target reference, separate from the parent's, so this level can detect a second
     * unbind.
     */
    private NewDynamicLocalFragment target;

    private View view7f090376;

    public NewDynamicLocalFragment_ViewBinding(final NewDynamicLocalFragment target, View source) {
        // The parent binding must run first so the inherited fields are set before the subclass
        // views.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'onClick'");
        target.rl_title = Utils.castView(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        view7f090376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        NewDynamicLocalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_title = null;
        target.tv_title = null;

        view7f090376.setOnClickListener(null);
        view7f090376 = null;

        // The parent unbind runs last, after this level's references are cleared.
        super.unbind();
    }
}
