/*
 * Binds an error text and a try-again image for a view holder and turns taps on the image into
 * calls to the holder's tryAgain. unbind clears both fields and removes the listener, throwing if
 * it has already run.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsActivityTryAgainViewHolder_ViewBinding implements Unbinder {
  private OfferDetailsActivityTryAgainViewHolder target;

  private View tryAgainView;

  @UiThread
  public OfferDetailsActivityTryAgainViewHolder_ViewBinding(
      final OfferDetailsActivityTryAgainViewHolder target, View source) {
    this.target = target;

    View view;
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorView'", TextView.class);
    // The quoted text only labels the field and method in the exception thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'mTryAgainView' and method 'tryAgain$app_PlayStoreRelease'");
    target.mTryAgainView = Utils.castView(view, R.id.try_again, "field 'mTryAgainView'", ImageView.class);
    tryAgainView = view;
    // Rapid repeated taps are debounced, so a burst of taps triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
  }

  @Override
  public final void unbind() {
    OfferDetailsActivityTryAgainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorView = null;
    target.mTryAgainView = null;

    // tryAgainView keeps the reference after mTryAgainView is nulled, so the listener can still be
    // removed here.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
