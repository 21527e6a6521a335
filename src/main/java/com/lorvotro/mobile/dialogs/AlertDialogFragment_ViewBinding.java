/*
 * Connects AlertDialogFragment to its layout. The constructor finds five views by id, casts each
 * to the declared type and stores it in a field on the fragment. It gives the OK and cancel views
 * debounced listeners that call onOk and onCancel. unbind clears those fields and listeners once,
 * and a second call throws.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class AlertDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private AlertDialogFragment target;

  /**
   * The same view is also stored as mOkButton on the fragment. It is kept here as well so that
   * unbind can remove its listener.
   */
  private View okButtonView;

  private View cancelButtonView;

  @UiThread
  public AlertDialogFragment_ViewBinding(final AlertDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both, and a
    // missing id fails with both in the message.
    view = Utils.findRequiredView(source, R.id.okButton, "field 'mOkButton' and method 'onOk'");
    // castView throws if the view at okButton is not a Button, so the layout must use a Button
    // there.
    target.mOkButton = Utils.castView(view, R.id.okButton, "field 'mOkButton'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new OkClickListener(this, target));
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'mCancelTv' and method 'onCancel'");
    // The cancel control only has to be a TextView, although it is clickable like the OK button.
    target.mCancelTv = Utils.castView(view, R.id.cancelButton, "field 'mCancelTv'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    // The icon must be an AppCompatImageView; a plain ImageView in the layout makes this lookup
    // fail.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialogFragment target = this.target;
    // A second unbind would find target null and stop here, before touching the view fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fragment fields are nulled, so fragment code running after unbind sees null views.
    target.mOkButton = null;
    target.mMessageTv = null;
    target.mCancelTv = null;
    target.mTitleTv = null;
    target.mIconIv = null;

    // Detaching the listeners removes the views' references to the fragment through the listener's
    // target field.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }

  /**
   * After debouncing, sends OK clicks to onOk on the fragment.
   */
  static final class OkClickListener extends DebouncingOnClickListener {
    OkClickListener(AlertDialogFragment_ViewBinding binding, AlertDialogFragment target) {
      this.binding = binding;
      this.target = target;
    }

    private AlertDialogFragment_ViewBinding binding;

    private AlertDialogFragment target;

    @Override
    public final void doClick(View p0) {
      target.onOk();
    }
  }

  /**
   * After debouncing, sends cancel clicks to onCancel on the fragment.
   */
  static final class CancelClickListener extends DebouncingOnClickListener {
    CancelClickListener(AlertDialogFragment_ViewBinding binding, AlertDialogFragment target) {
      this.binding = binding;
      this.target = target;
    }

    private AlertDialogFragment_ViewBinding binding;

    private AlertDialogFragment target;

    @Override
    public final void doClick(View p0) {
      target.onCancel();
    }
  }
}
