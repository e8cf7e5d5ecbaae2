/*
 * Connects PostDesAddFragment to its layout. The constructor finds et_des and stores it in the
 * fragment's field, then routes clicks on the submit and back views to the fragment's onClick.
 * Both views are kept in fields so that unbind can remove their listeners, clear the fragment's
 * field and give up every reference, leaving nothing that points back to the fragment.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostDesAddFragment_ViewBinding implements Unbinder {
    private PostDesAddFragment target;
    private View view7f0908a6;
    private View view7f09077c;

    public PostDesAddFragment_ViewBinding(final PostDesAddFragment target, View source) {
        this.target = target;

        View view;
        target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
        // Each lookup fails with an exception if source has no view with that id, so the layout
        // must contain tv_submit and tv_back.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view7f0908a6 = view;
        // The debouncing listener drops repeated taps that come in quick succession, so a double
        // tap on submit does not post the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f09077c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostDesAddFragment target = this.target;
        // A second call to unbind throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_des = null;

        // Listeners are removed before the view references are dropped, so neither view keeps the
        // fragment reachable.
        view7f0908a6.setOnClickListener(null);
        view7f0908a6 = null;
        view7f09077c.setOnClickListener(null);
        view7f09077c = null;
    }
}
