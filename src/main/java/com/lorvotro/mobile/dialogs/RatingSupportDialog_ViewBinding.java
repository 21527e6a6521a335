/*
 * Binds RatingSupportDialog's title field and three button fields to TextViews found by id under
 * the source view, and clears them on unbind.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class RatingSupportDialog_ViewBinding implements Unbinder {

  private RatingSupportDialog target;

  @UiThread
  public RatingSupportDialog_ViewBinding(RatingSupportDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.ratingSupportTitle, "field 'title'", TextView.class);
    target.messageButton = Utils.findRequiredViewAsType(source, R.id.ratingSupportMessageButton, "field 'messageButton'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.ratingSupportCallButton, "field 'callButton'", TextView.class);
    target.cancellButton = Utils.findRequiredViewAsType(source, R.id.ratingSupportCancellButton, "field 'cancellButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingSupportDialog target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.messageButton = null;
    target.callButton = null;
    target.cancellButton = null;
  }
}
