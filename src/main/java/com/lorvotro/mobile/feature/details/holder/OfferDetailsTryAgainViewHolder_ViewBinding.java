/*
 * Binds an error TextView and a retry ImageView into an OfferDetailsTryAgainViewHolder, and routes
 * taps on the retry icon to the holder's tryAgain method. The constructor looks up both views
 * under the source view and attaches a debounced click listener. unbind later clears the holder's
 * view fields and detaches that listener, and it may be called only once per binding.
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

public final class OfferDetailsTryAgainViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OfferDetailsTryAgainViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View viewTryAgain;

  @UiThread
  public OfferDetailsTryAgainViewHolder_ViewBinding(final OfferDetailsTryAgainViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorView'", TextView.class);
    // Throws an exception naming this field and method if the layout has no try_again view, so a
    // missing view fails at bind time instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'mTryAgainView' and method 'tryAgain$app_PlayStoreRelease'");
    target.mTryAgainView = Utils.castView(view, R.id.try_again, "field 'mTryAgainView'", ImageView.class);
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
  }

  @Override
  public final void unbind() {
    OfferDetailsTryAgainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorView = null;
    target.mTryAgainView = null;

    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }

  static final class TryAgainClickListener extends DebouncingOnClickListener {
    TryAgainClickListener(OfferDetailsTryAgainViewHolder_ViewBinding binding, OfferDetailsTryAgainViewHolder target) {
      this.binding = binding;
      this.target = target;
    }

    private OfferDetailsTryAgainViewHolder_ViewBinding binding;

    private OfferDetailsTryAgainViewHolder target;

    @Override
    public final void doClick(View v) {
      target.tryAgain();
    }
  }
}
