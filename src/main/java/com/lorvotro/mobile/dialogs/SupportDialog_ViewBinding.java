/*
 * Binds the support dialog's six views from a root view and routes clicks on three of them (call,
 * message and phone number) to the dialog's single onClick. That method tells the three apart by
 * the id of the view passed in. The three clickable views are also kept here, so unbind can remove
 * their listeners after it clears the dialog's fields; unbind works only once.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SupportDialog_ViewBinding implements Unbinder {
  private SupportDialog target;

  /**
   * callView, messageView and phoneNumberView hold the same views as mCall, mMessage and
   * mPhoneNumber but stay reachable here after those fields are nulled.
   */
  private View callView;

  private View messageView;

  private View phoneNumberView;

  @UiThread
  public SupportDialog_ViewBinding(final SupportDialog target, View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views throw at once, so every id listed here must exist in the
    // inflated layout.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'mCall' and method 'onClick'");
    target.mCall = Utils.castView(view, R.id.call, "field 'mCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through is what lets SupportDialog.onClick switch on v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'mMessage' and method 'onClick'");
    target.mMessage = Utils.castView(view, R.id.message, "field 'mMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber' and method 'onClick'");
    target.mPhoneNumber = Utils.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'", TextView.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDialog target = this.target;
    // Blocks a second unbind; without this check the listener lines below would run on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mCall = null;
    target.mMessage = null;
    target.mPhoneNumber = null;
    target.mToolbar = null;
    target.mCardView = null;

    // Removing each listener drops the anonymous class, which captures target, so views that
    // outlive the dialog no longer reference it.
    callView.setOnClickListener(null);
    callView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
  }
}
