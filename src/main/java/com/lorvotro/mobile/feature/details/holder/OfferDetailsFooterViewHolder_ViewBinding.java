/*
 * Stores the contact-buttons LinearLayout from the footer row's view in
 * OfferDetailsFooterViewHolder.mButtonsHolder. unbind() clears it once and throws on any later
 * call.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsFooterViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsFooterViewHolder target;

  @UiThread
  public OfferDetailsFooterViewHolder_ViewBinding(OfferDetailsFooterViewHolder target, View source) {
    this.target = target;

    // The layout id ll_contact_offer must exist in the source view and be a LinearLayout, or
    // construction fails.
    target.mButtonsHolder = Utils.findRequiredViewAsType(source, R.id.ll_contact_offer, "field 'mButtonsHolder'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonsHolder = null;
  }
}
