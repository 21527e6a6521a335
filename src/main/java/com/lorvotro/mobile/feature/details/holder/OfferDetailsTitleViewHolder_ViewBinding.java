/*
 * Finds the required title text view in the holder's root view and assigns it; unbind nulls it and
 * throws if run twice.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsTitleViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsTitleViewHolder target;

  @UiThread
  public OfferDetailsTitleViewHolder_ViewBinding(OfferDetailsTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
