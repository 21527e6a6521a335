/*
 * Binds the title and price TextViews of OfferDetailsInitialViewHolder from the holder's view.
 * unbind() nulls both fields and throws if it runs again.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsInitialViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsInitialViewHolder target;

  @UiThread
  public OfferDetailsInitialViewHolder_ViewBinding(OfferDetailsInitialViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present and must resolve to TextViews, or the constructor throws.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.offerTitle, "field 'mTitleView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.offerPrice, "field 'mPriceView'", TextView.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsInitialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mPriceView = null;
  }
}
