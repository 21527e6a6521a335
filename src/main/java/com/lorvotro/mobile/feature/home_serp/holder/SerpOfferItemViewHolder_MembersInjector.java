package com.lorvotro.mobile.feature.home_serp.holder;

import android.os.Handler;

import androidx.navigation.o;

/**
 * Only mHandler is filled. The holder must not use it until injectMembers has run on that
 * instance.
 */
public final class SerpOfferItemViewHolder_MembersInjector implements o<SerpOfferItemViewHolder> {
  private final javax.a.a_2<Handler> mHandlerProvider;

  public SerpOfferItemViewHolder_MembersInjector(javax.a.a_2<Handler> mHandlerProvider) {
    this.mHandlerProvider = mHandlerProvider;
  }

  public static o<SerpOfferItemViewHolder> create(javax.a.a_2<Handler> mHandlerProvider) {
    return new SerpOfferItemViewHolder_MembersInjector(mHandlerProvider);
  }

  public final void injectMembers(SerpOfferItemViewHolder instance) {
    injectMHandler(instance, mHandlerProvider.get());
  }

  /**
   * Plain assignment, so whatever Handler the caller passes, even null, is stored unchanged.
   */
  public static void injectMHandler(SerpOfferItemViewHolder instance, Handler mHandler) {
    instance.mHandler = mHandler;
  }
}
