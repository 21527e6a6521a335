/*
 * Wires the views of a LoginRegisterActivity layout into the activity's fields and routes four
 * clicks to its handler methods. The constructor looks up each view in the source view and fails
 * fast if one is absent or of the wrong type. It then attaches a debouncing listener that forwards
 * each click to the target. The four clickable views are also kept in this object so that unbind
 * can detach their listeners; unbind clears every bound field and may run only once per binding.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its nullness is what marks the bindings as cleared.
   */
  private LoginRegisterActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the other three view
   * fields below.
   */
  private View retryView;

  private View callView;

  private View callSupportView;

  private View backView;

  @UiThread
  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from source, so a layout
    // lacking any of these views fails here rather than later through a null field.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'fragmentContainer'", FrameLayout.class);
    target.txtCounterDescription = Utils.findRequiredViewAsType(source, R.id.counter_description, "field 'txtCounterDescription'", TextView.class);
    // Fetched once as a plain View and then cast, so the same object is both the activity's field
    // and the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.retry, "field 'btnRetry' and method 'onRetryClicked'");
    target.btnRetry = Utils.castView(view, R.id.retry, "field 'btnRetry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new RetryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.call, "field 'btnCallConfirm' and method 'onCallClicked'");
    target.btnCallConfirm = Utils.castView(view, R.id.call, "field 'btnCallConfirm'", TextView.class);
    callView = view;
    view.setOnClickListener(new CallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.call_support, "field 'btnCallSupport' and method 'onCallSupportClicked'");
    target.btnCallSupport = Utils.castView(view, R.id.call_support, "field 'btnCallSupport'", TextView.class);
    callSupportView = view;
    view.setOnClickListener(new CallSupportClickListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back view goes into no activity field; it only forwards clicks to onBackPressed.
    view = Utils.findRequiredView(source, R.id.login_register_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.txtCounterDescription = null;
    target.btnRetry = null;
    target.btnCallConfirm = null;
    target.btnCallSupport = null;
    target.toolbar = null;

    // The listeners still hold the activity, so they are detached from the views before the view
    // references are dropped.
    retryView.setOnClickListener(null);
    retryView = null;
    callView.setOnClickListener(null);
    callView = null;
    callSupportView.setOnClickListener(null);
    callSupportView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  /**
   * Debounced: a click arriving right after another is ignored, so a quick double tap does not run
   * onRetryClicked twice.
   */
  static final class RetryClickListener extends DebouncingOnClickListener {
    private LoginRegisterActivity_ViewBinding binding;
    private LoginRegisterActivity target;

    RetryClickListener(LoginRegisterActivity_ViewBinding binding, LoginRegisterActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      this.target.onRetryClicked();
    }
  }

  static final class CallClickListener extends DebouncingOnClickListener {
    private LoginRegisterActivity_ViewBinding binding;
    private LoginRegisterActivity target;

    CallClickListener(LoginRegisterActivity_ViewBinding binding, LoginRegisterActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      this.target.onCallClicked();
    }
  }

  static final class CallSupportClickListener extends DebouncingOnClickListener {
    private LoginRegisterActivity_ViewBinding binding;
    private LoginRegisterActivity target;

    CallSupportClickListener(LoginRegisterActivity_ViewBinding binding, LoginRegisterActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      this.target.onCallSupportClicked();
    }
  }

  static final class BackClickListener extends DebouncingOnClickListener {
    private LoginRegisterActivity_ViewBinding binding;
    private LoginRegisterActivity target;

    BackClickListener(LoginRegisterActivity_ViewBinding binding, LoginRegisterActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      this.target.onBackPressed();
    }
  }
}
