package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

/**
 * Finds the required progress bar in the holder's root view and assigns it; unbind nulls it and
 * throws on a repeat call.
 */
public final class OfferDetailsLoadingViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsLoadingViewHolder target;

  @UiThread
  public OfferDetailsLoadingViewHolder_ViewBinding(OfferDetailsLoadingViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsLoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
