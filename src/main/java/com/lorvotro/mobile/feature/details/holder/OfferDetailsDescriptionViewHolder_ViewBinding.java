/*
 * Binds five required views of an offer description holder, four text views and one image, from
 * the root view in a single pass, with no listeners attached. unbind nulls the same five fields
 * and refuses a second call.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsDescriptionViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsDescriptionViewHolder target;

  @UiThread
  public OfferDetailsDescriptionViewHolder_ViewBinding(OfferDetailsDescriptionViewHolder target,
      View source) {
    this.target = target;

    // If any of the five ids is missing, the constructor throws at that lookup and the fields
    // after it stay unset.
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.offerDesc, "field 'mDescriptionView'", TextView.class);
    target.mExpirationDateView = Utils.findRequiredViewAsType(source, R.id.offerExpirationDate, "field 'mExpirationDateView'", TextView.class);
    target.mBumpExpirationRemainTimeView = Utils.findRequiredViewAsType(source, R.id.offerBumpExpirationRemainTime, "field 'mBumpExpirationRemainTimeView'", TextView.class);
    target.mApprovedPhoneText = Utils.findRequiredViewAsType(source, R.id.offerApprovedPhoneText, "field 'mApprovedPhoneText'", TextView.class);
    // The view with this id must be an AppCompatImageView or a subclass, otherwise the type check
    // throws.
    target.mApprovedPhoneIcon = Utils.findRequiredViewAsType(source, R.id.offerApprovedPhoneIcon, "field 'mApprovedPhoneIcon'", AppCompatImageView.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsDescriptionViewHolder target = this.target;
    // Same single-use guard as the other bindings: the first call nulls target and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionView = null;
    target.mExpirationDateView = null;
    target.mBumpExpirationRemainTimeView = null;
    target.mApprovedPhoneText = null;
    target.mApprovedPhoneIcon = null;
  }
}
