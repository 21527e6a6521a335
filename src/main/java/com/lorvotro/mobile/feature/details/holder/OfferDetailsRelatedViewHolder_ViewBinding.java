/*
 * Binds OfferDetailsRelatedViewHolder's image, title and price views from the item view. The image
 * is typed as the app's SquareImageView, not as a plain ImageView. unbind() nulls all three fields
 * and rejects a second call.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.widgets.SquareImageView;

public final class OfferDetailsRelatedViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsRelatedViewHolder target;

  @UiThread
  public OfferDetailsRelatedViewHolder_ViewBinding(OfferDetailsRelatedViewHolder target,
      View source) {
    this.target = target;

    // The view at R.id.image must be a SquareImageView, or the typed lookup throws.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", SquareImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceView'", TextView.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsRelatedViewHolder target = this.target;
    // Throws if bindings were already cleared, so each binding instance is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleView = null;
    target.mPriceView = null;
  }
}
