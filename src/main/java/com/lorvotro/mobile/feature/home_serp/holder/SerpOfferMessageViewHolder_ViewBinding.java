/*
 * Binds the text view of a SerpOfferMessageViewHolder and makes taps on it call the holder's
 * messageClicked method. The constructor finds the view, stores it in mEndTextView and attaches a
 * debounced listener. unbind clears that field and removes the listener, and it may be called only
 * once.
 */
package com.lorvotro.mobile.feature.home_serp.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class SerpOfferMessageViewHolder_ViewBinding implements Unbinder {
  private SerpOfferMessageViewHolder target;

  private View viewText;

  @UiThread
  public SerpOfferMessageViewHolder_ViewBinding(final SerpOfferMessageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no text view, so a missing id fails at bind
    // time instead of later.
    view = Utils.findRequiredView(source, R.id.text, "field 'mEndTextView' and method 'messageClicked$app_PlayStoreRelease'");
    target.mEndTextView = Utils.castView(view, R.id.text, "field 'mEndTextView'", TextView.class);
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.messageClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    SerpOfferMessageViewHolder target = this.target;
    // A second unbind finds target null here and throws, rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndTextView = null;

    viewText.setOnClickListener(null);
    viewText = null;
  }

  static final class MessageClickListener extends DebouncingOnClickListener {
    MessageClickListener(SerpOfferMessageViewHolder_ViewBinding binding, SerpOfferMessageViewHolder target) {
      this.binding = binding;
      this.target = target;
    }

    private SerpOfferMessageViewHolder_ViewBinding binding;

    private SerpOfferMessageViewHolder target;

    @Override
    public final void doClick(View v) {
      target.messageClicked();
    }
  }
}
