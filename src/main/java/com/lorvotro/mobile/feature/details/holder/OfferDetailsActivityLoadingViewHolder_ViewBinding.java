/*
 * Finds the required progress bar in a view holder's root view and stores it in the holder; unbind
 * clears that field and can run only once.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsActivityLoadingViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsActivityLoadingViewHolder target;

  @UiThread
  public OfferDetailsActivityLoadingViewHolder_ViewBinding(
      OfferDetailsActivityLoadingViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    OfferDetailsActivityLoadingViewHolder target = this.target;
    // target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
