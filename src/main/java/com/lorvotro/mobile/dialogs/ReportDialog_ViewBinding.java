/*
 * Looks up the report dialog's required views inside a given root view, stores them in the
 * dialog's fields, and sends clicks on the submit view to the dialog's onSubmit. The constructor
 * does all of the binding in one pass. unbind reverses it by clearing the dialog's fields and the
 * submit listener, and it can succeed only once per instance.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * Holds the same view as target.mSubmit, so unbind can still detach the listener after the
   * dialog's fields are nulled.
   */
  private View submitView;

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that exception.
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptions'", LinearLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", FloatEditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", FloatEditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", FloatEditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Fetched as a plain View first so one reference can be cast into mSubmit and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a burst of taps calls
    // onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second call fails here rather than reaching submitView, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptions = null;
    target.mEmail = null;
    target.mMobile = null;
    target.mMessage = null;
    target.mProgressBar = null;
    target.mSubmit = null;
    target.mToolbar = null;
    target.mCardView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
