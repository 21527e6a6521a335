package com.lorvotro.mobile.fragments;

/**
 * Holds no state; this instance is handed to OfferHelper in onCreate as glideListener.
 */
final class OfferViewFragment$3 implements com.bumptech.glide.load.c.a.OfferImageListener {
    OfferViewFragment$3(OfferViewFragment owner) { }
  }
