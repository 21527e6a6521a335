package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the agreement text to onAgreement. The debouncing base class drops rapid repeat
 * taps.
 */
final class NewOfferFragment_ViewBinding$1 extends DebouncingOnClickListener {
  private NewOfferFragment_ViewBinding binding;
  private NewOfferFragment target;

  NewOfferFragment_ViewBinding$1(NewOfferFragment_ViewBinding binding, NewOfferFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onAgreement();
  }
}
