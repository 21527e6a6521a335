/*
 * Looks up a required ViewGroup by id in the holder's root view and assigns it to the holder;
 * unbind nulls it and throws if called twice.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsAttributesViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsAttributesViewHolder target;

  @UiThread
  public OfferDetailsAttributesViewHolder_ViewBinding(OfferDetailsAttributesViewHolder target,
      View source) {
    this.target = target;

    // Typed as ViewGroup, so any container view with this id passes the type check.
    target.mAttributeLayout = Utils.findRequiredViewAsType(source, R.id.attribute_layout, "field 'mAttributeLayout'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsAttributesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttributeLayout = null;
  }
}
