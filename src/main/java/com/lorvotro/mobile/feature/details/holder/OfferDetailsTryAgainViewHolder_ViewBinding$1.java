package com.lorvotro.mobile.feature.details.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Keeps its own target reference, so clearing the binding's target in unbind() does not stop
 * clicks from reaching tryAgain.
 */
final class OfferDetailsTryAgainViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  OfferDetailsTryAgainViewHolder_ViewBinding$1(OfferDetailsTryAgainViewHolder_ViewBinding binding, OfferDetailsTryAgainViewHolder target) {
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
