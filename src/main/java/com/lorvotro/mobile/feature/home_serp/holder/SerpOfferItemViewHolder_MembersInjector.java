/*
 * Gives a SerpOfferItemViewHolder its Handler. injectMembers takes one Handler from the provider
 * per call and assigns it to the holder's mHandler field.
 */
package com.lorvotro.mobile.feature.home_serp.holder;

import android.os.Handler;

import dagger.MembersInjector;

public final class SerpOfferItemViewHolder_MembersInjector implements MembersInjector<SerpOfferItemViewHolder> {
  private final javax.inject.Provider<Handler> mHandlerProvider;

  public SerpOfferItemViewHolder_MembersInjector(javax.inject.Provider<Handler> mHandlerProvider) {
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<SerpOfferItemViewHolder> create(javax.inject.Provider<Handler> mHandlerProvider) {
    return new SerpOfferItemViewHolder_MembersInjector(mHandlerProvider);
  }

  public final void injectMembers(SerpOfferItemViewHolder instance) {
    // Whether holders share one Handler depends on the provider, since this code requests a fresh
    // value on each call.
    injectMHandler(instance, mHandlerProvider.get());
  }

  public static void injectMHandler(SerpOfferItemViewHolder instance, Handler mHandler) {
    instance.mHandler = mHandler;
  }
}
