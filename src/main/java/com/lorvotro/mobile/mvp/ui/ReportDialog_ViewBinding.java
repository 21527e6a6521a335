/*
 * Binds the option group and the description field of ReportDialog by id and attaches debounced
 * click listeners that call onClose, onCancel and submit from the close, cancel and send views.
 * The three clickable views are kept in fields so unbind can detach their listeners; unbind also
 * sets the dialog's bound fields to null and may run only once.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * The close, cancel and send views are kept here only so unbind can take their listeners off;
   * they are not written into the dialog.
   */
  private View closeView;

  private View cancelView;

  private View sendView;

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    target.mOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptions'", RadioGroup.class);
    target.etReport = Utils.findRequiredViewAsType(source, R.id.dialog_chat_report_text, "field 'etReport'", FloatEditText.class);
    View view;
    // A required lookup throws if the layout lacks the id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.report_close, "method 'onClose'");
    closeView = view;
    // Each click goes through a debouncing listener, so repeated taps in quick succession reach
    // the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'submit'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptions = null;
    target.etReport = null;

    // Removing the listeners stops these views from holding callbacks that reach into the dialog
    // after it is unbound.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
