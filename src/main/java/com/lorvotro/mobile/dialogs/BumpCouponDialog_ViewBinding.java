/*
 * Connects BumpCouponDialog to its inflated layout. The constructor assigns the coupon field on
 * the dialog. It gives the submit and cancel buttons debounced listeners that call onSubmitClick
 * and onCloseClick. unbind clears the field and both listeners and can run only once.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class BumpCouponDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind throw.
   */
  private BumpCouponDialog target;

  /**
   * Held so unbind can detach the listener; the dialog has no field for this button.
   */
  private View submitButtonView;

  private View cancelButtonView;

  @UiThread
  public BumpCouponDialog_ViewBinding(final BumpCouponDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks couponCodeEditText or that view is not a FloatEditText.
    target.couponCodeEditText = Utils.findRequiredViewAsType(source, R.id.couponCodeEditText, "field 'couponCodeEditText'", FloatEditText.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onSubmitClick'");
    submitButtonView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    // The btn_cancel view is stored as cancelButtonView here, but its click runs onCloseClick.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCloseClick'");
    cancelButtonView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BumpCouponDialog target = this.target;
    // Fails fast rather than calling setOnClickListener on the views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's getCouponCode, setCouponCode and clearError would meet a null
    // field.
    target.couponCodeEditText = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }

  /**
   * After debouncing, sends submit clicks to onSubmitClick, which validates the field before
   * notifying the listener.
   */
  static final class SubmitClickListener extends DebouncingOnClickListener {
    SubmitClickListener(BumpCouponDialog_ViewBinding binding, BumpCouponDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private BumpCouponDialog_ViewBinding binding;

    private BumpCouponDialog target;

    @Override
    public final void doClick(View p0) {
      target.onSubmitClick();
    }
  }

  /**
   * After debouncing, sends close clicks to onCloseClick, which notifies the listener and then
   * cancels the dialog.
   */
  static final class CloseClickListener extends DebouncingOnClickListener {
    CloseClickListener(BumpCouponDialog_ViewBinding binding, BumpCouponDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private BumpCouponDialog_ViewBinding binding;

    private BumpCouponDialog target;

    @Override
    public final void doClick(View p0) {
      target.onCloseClick();
    }
  }
}
