/*
 * Binds the views of the new-circle-post fragment from an inflated layout and wires its click
 * handlers. The constructor looks up each id in the source view, casts it where the fragment has a
 * typed field, and attaches a click listener to ten of the views. Each listener forwards to the
 * fragment's single onClick, which has to tell the views apart by id. Those ten views are also
 * kept in private fields so that unbind can detach their listeners. unbind nulls everything and
 * may run only once per binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.view.edittext.TEditText;

public class NewCircleAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the bindings count as cleared and a second
   * unbind throws.
   */
  private NewCircleAddFragment target;

  /**
   * Each of these View fields exists only so unbind can remove the click listener later. For the
   * first six it is the same object as the fragment's field; for the last four it is the only
   * reference kept.
   */
  private View tvCancleView;

  private View tvSubmitView;

  private View ivDeleteView;

  private View rlVoteView;

  private View ivVoteCloseView;

  private View tvReporterView;

  private View ivPhotoView;

  private View ivTopicBottomView;

  private View ivVedioView;

  private View ivVoteView;

  /**
   * Each findRequired call throws if the id is missing from the source or the view has the wrong
   * type. The description string only names the field or method in that error message.
   */
  public NewCircleAddFragment_ViewBinding(final NewCircleAddFragment target, View source) {
    this.target = target;

    View view;
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TEditText.class);
    // Views that need both a field and a click handler are looked up once with findRequiredView,
    // then cast, so the same View both fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap on cancel calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.rl_vedio = Utils.findRequiredViewAsType(source, R.id.rl_vedio, "field 'rl_vedio'", RelativeLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vote, "field 'rl_vote' and method 'onClick'");
    target.rl_vote = Utils.castView(view, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    rlVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vote_close, "field 'iv_vote_close' and method 'onClick'");
    target.iv_vote_close = Utils.castView(view, R.id.iv_vote_close, "field 'iv_vote_close'", ImageView.class);
    ivVoteCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", SimpleDraweeView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_vote_title = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tv_vote_title'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reporter, "field 'tv_reporter' and method 'onClick'");
    target.tv_reporter = Utils.castView(view, R.id.tv_reporter, "field 'tv_reporter'", TextView.class);
    tvReporterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_topic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rl_topic'", RelativeLayout.class);
    // No fragment field is bound for iv_photo, iv_topic_bottom, iv_vedio or iv_vote. Only the
    // listener is set, and the fragment sees these views only through the id passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic_bottom, "method 'onClick'");
    ivTopicBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vedio, "method 'onClick'");
    ivVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vote, "method 'onClick'");
    ivVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCircleAddFragment target = this.target;
    // Reading target into a local and checking it first makes a repeated unbind fail loudly
    // instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds its old views, so fragment code must
    // not use these fields between unbind and the next binding.
    target.rv_photo = null;
    target.rv_topic = null;
    target.et_content = null;
    target.tv_cancle = null;
    target.tv_submit = null;
    target.tv_loading = null;
    target.rl_vedio = null;
    target.iv_logo = null;
    target.iv_delete = null;
    target.rl_vote = null;
    target.iv_vote_close = null;
    target.rl_share = null;
    target.iv_share = null;
    target.tv_share = null;
    target.tv_vote_title = null;
    target.et_title = null;
    target.tv_reporter = null;
    target.rl_title = null;
    target.rl_bottom = null;
    target.rl_topic = null;

    // Removing listeners drops the anonymous listeners, and with them their reference to the
    // fragment, from views that may outlive this binding.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    rlVoteView.setOnClickListener(null);
    rlVoteView = null;
    ivVoteCloseView.setOnClickListener(null);
    ivVoteCloseView = null;
    tvReporterView.setOnClickListener(null);
    tvReporterView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivTopicBottomView.setOnClickListener(null);
    ivTopicBottomView = null;
    ivVedioView.setOnClickListener(null);
    ivVedioView = null;
    ivVoteView.setOnClickListener(null);
    ivVoteView = null;
  }
}
