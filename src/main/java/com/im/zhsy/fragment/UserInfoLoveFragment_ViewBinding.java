/*
 * Wires the views of the profile form layout into the fields of a UserInfoLoveFragment and sends
 * clicks on the submit button, the back image and ten RelativeLayout rows to that fragment's
 * single onClick method. The constructor looks up each view by id in the given source view and
 * assigns it to the matching target field. For each clickable view it also keeps a private
 * reference and installs a debouncing listener. unbind undoes this: it nulls every target field,
 * detaches each listener and drops the stored references. It may run only once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class UserInfoLoveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled here; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private UserInfoLoveFragment target;

  /**
   * Each of these twelve views is kept only so unbind can remove the click listener the
   * constructor set on it.
   */
  private View submitClickView;
  private View emotionalClickView;
  private View educationClickView;
  private View incomeClickView;
  private View houseClickView;
  private View carClickView;
  private View weightClickView;
  private View heightClickView;
  private View occupationClickView;
  private View sexClickView;
  private View birthdayClickView;
  private View backClickView;

  /**
   * Both arguments must be non-null, and source must contain every id below; a missing id or a
   * view of the wrong class makes Butter Knife throw IllegalStateException naming the field from
   * the description string, so the layout and these lookups have to change together.
   */
  public UserInfoLoveFragment_ViewBinding(final UserInfoLoveFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View long enough to cast it into the target
    // field and also store it for unbind.
    View view;
    // Plain lookups like this one cast straight to the field type and get no listener.
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_emotional = Utils.findRequiredViewAsType(source, R.id.tv_emotional, "field 'tv_emotional'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    // Clickable views are first fetched as a plain View, so the same object can be registered for
    // clicks whatever class the field needs.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    // castView checks the view against TextView and fails with the same kind of exception as a
    // missing id if the layout uses another class.
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitClickView = view;
    // With the debouncing listener, a tap that arrives before the re-enable posted after the
    // previous tap has run is dropped, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, so the fragment must tell the source apart
        // by the view's id.
        target.onClick(p0);
      }
    });
    // The ten row layouts from here on follow the same pattern as the submit button, only cast to
    // RelativeLayout instead of TextView.
    view = Utils.findRequiredView(source, R.id.rl_emotional, "field 'rl_emotional' and method 'onClick'");
    target.rl_emotional = Utils.castView(view, R.id.rl_emotional, "field 'rl_emotional'", RelativeLayout.class);
    emotionalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
    target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
    target.rl_income = Utils.castView(view, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
    incomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house, "field 'rl_house' and method 'onClick'");
    target.rl_house = Utils.castView(view, R.id.rl_house, "field 'rl_house'", RelativeLayout.class);
    houseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
    target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    carClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
    target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "field 'rl_height' and method 'onClick'");
    target.rl_height = Utils.castView(view, R.id.rl_height, "field 'rl_height'", RelativeLayout.class);
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_occupation, "field 'rl_occupation' and method 'onClick'");
    target.rl_occupation = Utils.castView(view, R.id.rl_occupation, "field 'rl_occupation'", RelativeLayout.class);
    occupationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onClick'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
    target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The friend list only has its field assigned; no click listener is set on it here.
    target.recyclerview_friend = Utils.findRequiredViewAsType(source, R.id.recyclerview_friend, "field 'recyclerview_friend'", RecyclerView.class);
    // The back image gets the same debounced routing to onClick as the rows above.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    UserInfoLoveFragment target = this.target;
    // A second unbind fails here with a clear message instead of running into null references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks the binding as spent, so the check above rejects any later
    // call.
    this.target = null;

    // Nulling these fields drops the fragment's references to this view tree, so a discarded
    // layout is not kept alive through the fragment.
    target.et_des = null;
    target.et_nickname = null;
    target.tv_tel = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_emotional = null;
    target.tv_education = null;
    target.tv_income = null;
    target.tv_house = null;
    target.tv_car = null;
    target.tv_weight = null;
    target.tv_height = null;
    target.tv_occupation = null;
    target.tv_submit = null;
    target.rl_emotional = null;
    target.rl_education = null;
    target.rl_income = null;
    target.rl_house = null;
    target.rl_car = null;
    target.rl_weight = null;
    target.rl_height = null;
    target.rl_occupation = null;
    target.rl_sex = null;
    target.rl_birthday = null;
    target.recyclerview_friend = null;
    target.iv_back = null;

    // Each stored view still holds an anonymous listener that refers to the target; setting the
    // listener to null breaks that link before the stored reference itself is dropped.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    emotionalClickView.setOnClickListener(null);
    emotionalClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
    incomeClickView.setOnClickListener(null);
    incomeClickView = null;
    houseClickView.setOnClickListener(null);
    houseClickView = null;
    carClickView.setOnClickListener(null);
    carClickView = null;
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
    occupationClickView.setOnClickListener(null);
    occupationClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
