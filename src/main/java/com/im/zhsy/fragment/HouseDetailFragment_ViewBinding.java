/*
 * Binds the views of the house detail layout to fields of HouseDetailFragment and sends clicks on
 * tv_back to its onClick, then undoes all of this in unbind. The constructor looks up each
 * required id in source, checks that the view is a TextView and stores it on the target. The
 * clickable view is also kept in this object so that unbind can later remove its listener. Call
 * unbind no more than once. It clears target before anything else, so a second call throws
 * IllegalStateException instead of touching the fields again.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class HouseDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private HouseDetailFragment target;

  /**
   * Holds the tv_back view so that unbind can detach the click listener that was installed on it.
   */
  private View view2131298172;

  public HouseDetailFragment_ViewBinding(final HouseDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the description string is
    // put into the message. A layout without tv_back therefore fails at bind time instead of
    // leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    // castView checks the type before the assignment, so a non-TextView with this id fails here
    // with the field named.
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131298172 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // quick double taps on back reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so each one is found and type-checked in a single call
    // and is not kept in this object.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dist_text = Utils.findRequiredViewAsType(source, R.id.tv_dist_text, "field 'tv_dist_text'", TextView.class);
    target.tv_haddress = Utils.findRequiredViewAsType(source, R.id.tv_haddress, "field 'tv_haddress'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_sell_address = Utils.findRequiredViewAsType(source, R.id.tv_sell_address, "field 'tv_sell_address'", TextView.class);
    target.tv_open_date = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tv_open_date'", TextView.class);
    target.tv_init_date = Utils.findRequiredViewAsType(source, R.id.tv_init_date, "field 'tv_init_date'", TextView.class);
    target.tv_traffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tv_traffic'", TextView.class);
    target.tv_ladder = Utils.findRequiredViewAsType(source, R.id.tv_ladder, "field 'tv_ladder'", TextView.class);
    target.tv_sell_permit = Utils.findRequiredViewAsType(source, R.id.tv_sell_permit, "field 'tv_sell_permit'", TextView.class);
    target.tv_pro_years = Utils.findRequiredViewAsType(source, R.id.tv_pro_years, "field 'tv_pro_years'", TextView.class);
    target.tv_base_intro = Utils.findRequiredViewAsType(source, R.id.tv_base_intro, "field 'tv_base_intro'", TextView.class);
    target.tv_pro_area = Utils.findRequiredViewAsType(source, R.id.tv_pro_area, "field 'tv_pro_area'", TextView.class);
    target.tv_build_area = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tv_build_area'", TextView.class);
    target.tv_total_units = Utils.findRequiredViewAsType(source, R.id.tv_total_units, "field 'tv_total_units'", TextView.class);
    target.tv_parking_space = Utils.findRequiredViewAsType(source, R.id.tv_parking_space, "field 'tv_parking_space'", TextView.class);
    target.tv_greening_rate = Utils.findRequiredViewAsType(source, R.id.tv_greening_rate, "field 'tv_greening_rate'", TextView.class);
    target.tv_volume_rate = Utils.findRequiredViewAsType(source, R.id.tv_volume_rate, "field 'tv_volume_rate'", TextView.class);
    target.tv_proper_fee = Utils.findRequiredViewAsType(source, R.id.tv_proper_fee, "field 'tv_proper_fee'", TextView.class);
    target.tv_proper_company = Utils.findRequiredViewAsType(source, R.id.tv_proper_company, "field 'tv_proper_company'", TextView.class);
    target.tv_around_edu = Utils.findRequiredViewAsType(source, R.id.tv_around_edu, "field 'tv_around_edu'", TextView.class);
    target.tv_around_hospital = Utils.findRequiredViewAsType(source, R.id.tv_around_hospital, "field 'tv_around_hospital'", TextView.class);
    target.tv_around_bank = Utils.findRequiredViewAsType(source, R.id.tv_around_bank, "field 'tv_around_bank'", TextView.class);
    target.tv_around_market = Utils.findRequiredViewAsType(source, R.id.tv_around_market, "field 'tv_around_market'", TextView.class);
    target.tv_qq_group = Utils.findRequiredViewAsType(source, R.id.tv_qq_group, "field 'tv_qq_group'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailFragment target = this.target;
    // Guards against a second unbind, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    // Dropping the fragment's references lets the detached view hierarchy be collected while the
    // fragment object is still alive.
    target.tv_back = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_dist_text = null;
    target.tv_haddress = null;
    target.tv_price = null;
    target.tv_phone = null;
    target.tv_company_name = null;
    target.tv_sell_address = null;
    target.tv_open_date = null;
    target.tv_init_date = null;
    target.tv_traffic = null;
    target.tv_ladder = null;
    target.tv_sell_permit = null;
    target.tv_pro_years = null;
    target.tv_base_intro = null;
    target.tv_pro_area = null;
    target.tv_build_area = null;
    target.tv_total_units = null;
    target.tv_parking_space = null;
    target.tv_greening_rate = null;
    target.tv_volume_rate = null;
    target.tv_proper_fee = null;
    target.tv_proper_company = null;
    target.tv_around_edu = null;
    target.tv_around_hospital = null;
    target.tv_around_bank = null;
    target.tv_around_market = null;
    target.tv_qq_group = null;

    // The anonymous listener captures target, so it is removed here; otherwise the view would keep
    // the fragment reachable.
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
