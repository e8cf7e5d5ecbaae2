/*
 * Wires FormUnitListFragment to its layout. The constructor looks up the three grids and the title
 * view in the inflated source, failing if any is absent or of the wrong type, and routes title
 * clicks to target.onClick through a debouncing listener. unbind undoes this once, and a second
 * call throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class FormUnitListFragment_ViewBinding implements Unbinder {
  private FormUnitListFragment target;

  private View view2131298499;

  public FormUnitListFragment_ViewBinding(final FormUnitListFragment target, View source) {
    this.target = target;

    View view;
    target.rv_country = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rv_country'", PowerfulRecyclerView.class);
    target.rv_company = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rv_company'", PowerfulRecyclerView.class);
    target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Kept so unbind can remove the click listener from this same view.
    view2131298499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FormUnitListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.rv_country = null;
    target.rv_company = null;
    target.rv_other = null;
    target.tv_title = null;

    view2131298499.setOnClickListener(null);
    view2131298499 = null;
  }
}
