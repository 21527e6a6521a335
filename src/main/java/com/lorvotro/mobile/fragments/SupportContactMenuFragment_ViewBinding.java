/*
 * Wires a support contact fragment to its layout. The constructor looks up two image views and
 * three buttons in the given root view. It stores the images on the fragment and gives each button
 * a click listener that calls the matching fragment handler. The button views are kept here so
 * that unbind can later detach their listeners and drop the references. Binding runs on the UI
 * thread before the fragment uses those fields, and unbind may run only once per binding.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SupportContactMenuFragment_ViewBinding implements Unbinder {
  private SupportContactMenuFragment target;

  private View supportMessageButton;

  private View supportCallButton;

  private View supportReportButton;

  @UiThread
  public SupportContactMenuFragment_ViewBinding(final SupportContactMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not an
    // ImageView, so a layout mismatch fails at bind time rather than as a later null.
    target.mSignLogo = Utils.findRequiredViewAsType(source, R.id.signLogo, "field 'mSignLogo'", ImageView.class);
    target.mSignTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'mSignTitle'", ImageView.class);
    // The one local is reused for each button, and each view is also saved in its own field
    // because unbind needs it after the constructor returns.
    view = Utils.findRequiredView(source, R.id.sendMessage, "method 'onMessageClick'");
    supportMessageButton = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.callSupport, "method 'onCallClick'");
    supportCallButton = view;
    view.setOnClickListener(new CallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.reportProblem, "method 'onReportClick'");
    supportReportButton = view;
    view.setOnClickListener(new ReportClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportContactMenuFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignLogo = null;
    target.mSignTitle = null;

    // The listeners hold the fragment, so removing them stops clicks on a still-attached view from
    // reaching a fragment that has been unbound.
    supportMessageButton.setOnClickListener(null);
    supportMessageButton = null;
    supportCallButton.setOnClickListener(null);
    supportCallButton = null;
    supportReportButton.setOnClickListener(null);
    supportReportButton = null;
  }

  /**
   * Debouncing drops further clicks until the listener resets, so a quick double tap calls
   * onMessageClick only once.
   */
  static final class MessageClickListener extends DebouncingOnClickListener {
    private SupportContactMenuFragment_ViewBinding binding;
    private SupportContactMenuFragment target;

    MessageClickListener(SupportContactMenuFragment_ViewBinding binding, SupportContactMenuFragment target) {
      super();
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.onMessageClick();
    }
  }

  static final class CallClickListener extends DebouncingOnClickListener {
    private SupportContactMenuFragment_ViewBinding binding;
    private SupportContactMenuFragment target;

    CallClickListener(SupportContactMenuFragment_ViewBinding binding, SupportContactMenuFragment target) {
      super();
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.onCallClick();
    }
  }

  static final class ReportClickListener extends DebouncingOnClickListener {
    private SupportContactMenuFragment_ViewBinding binding;
    private SupportContactMenuFragment target;

    ReportClickListener(SupportContactMenuFragment_ViewBinding binding, SupportContactMenuFragment target) {
      super();
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      target.onReportClick();
    }
  }
}
