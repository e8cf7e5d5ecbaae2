/*
 * Binds the views of a talent-update layout into a PostTalentUpdateFragment and forwards taps on
 * eight of them to the fragment's single onClick(View). The constructor finds each id in the
 * inflated source view and assigns eight fragment fields. Where a view also takes taps, the same
 * lookup keeps the view here and attaches a debounced click listener. unbind() reverses both steps
 * once: it nulls the fragment's fields and detaches every listener, so the fragment holds no views
 * after teardown. The constructor must run first, and a second unbind throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class PostTalentUpdateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private PostTalentUpdateFragment target;

  /**
   * Kept only so unbind can clear the click listeners. The last four (back, introduction edit,
   * work add, show) have no matching field on the fragment, so this is the only reference to them.
   */
  private View tvNameView;
  private View tvJobView;
  private View tvSalaryView;
  private View tvAreaView;
  private View tvBackView;
  private View tvIntroductionEditView;
  private View tvWorkAddView;
  private View tvShowView;

  public PostTalentUpdateFragment_ViewBinding(final PostTalentUpdateFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequired helpers throw IllegalStateException when the id is missing from
    // the layout or the view has another type, so dropping or retyping a view fails here at bind
    // time rather than later as a null field.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    View view;
    // One lookup serves both the field and the listener: the view is found once, cast for the
    // field, then stored and given a click handler.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once; all of these listeners share that one
    // debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClick'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary, "field 'tv_salary' and method 'onClick'");
    target.tv_salary = Utils.castView(view, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    tvSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    // Listener-only binding: the fragment has no field for this view, and onClick tells it apart
    // only by view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction_edit, "method 'onClick'");
    tvIntroductionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_add, "method 'onClick'");
    tvWorkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "method 'onClick'");
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still null the fragment's views.
    PostTalentUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_job = null;
    target.tv_salary = null;
    target.tv_area = null;
    target.tv_introduction = null;
    target.ll_work = null;

    // The listeners are removed as well as the references dropped, because each listener captures
    // the fragment and would keep it reachable from a view that outlives it.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    tvSalaryView.setOnClickListener(null);
    tvSalaryView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvIntroductionEditView.setOnClickListener(null);
    tvIntroductionEditView = null;
    tvWorkAddView.setOnClickListener(null);
    tvWorkAddView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
  }
}
