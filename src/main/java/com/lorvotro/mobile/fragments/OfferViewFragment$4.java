package com.lorvotro.mobile.fragments;

import com.lorvotro.mobile.utils.DialogCallback;

/**
 * Confirm callback for the delete dialog; only onConfirm leads to deleteOffer.
 */
final class OfferViewFragment$4 extends DialogCallback {
    private OfferViewFragment f;
    OfferViewFragment$4(OfferViewFragment owner) { super(); f = owner; }
    @Override
    public final void onConfirm() {
      f.deleteOffer();
    }
  }
