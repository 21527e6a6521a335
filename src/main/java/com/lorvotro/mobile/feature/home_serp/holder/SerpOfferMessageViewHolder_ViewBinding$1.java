package com.lorvotro.mobile.feature.home_serp.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds target directly, so it keeps calling messageClicked even after unbind() clears the
 * binding's own reference.
 */
final class SerpOfferMessageViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  SerpOfferMessageViewHolder_ViewBinding$1(SerpOfferMessageViewHolder_ViewBinding binding, SerpOfferMessageViewHolder target) {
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
