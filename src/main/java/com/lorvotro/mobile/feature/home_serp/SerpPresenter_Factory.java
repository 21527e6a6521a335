package com.lorvotro.mobile.feature.home_serp;

import androidx.navigation.o;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.utils.thread.ThreadTransformer;

/**
 * Each get() builds a new SerpPresenter and fills its three fields. Nothing is cached between
 * calls.
 */
public final class SerpPresenter_Factory implements o<SerpPresenter> {
  private final javax.a.a_2<OfferRepository> mOfferRepositoryProvider;

  private final javax.a.a_2<ApiService> mApiProvider;

  private final javax.a.a_2<ThreadTransformer> mThreadTransformerProvider;

  public SerpPresenter_Factory(javax.a.a_2<OfferRepository> mOfferRepositoryProvider, javax.a.a_2<ApiService> mApiProvider, javax.a.a_2<ThreadTransformer> mThreadTransformerProvider) {
    this.mOfferRepositoryProvider = mOfferRepositoryProvider;
    this.mApiProvider = mApiProvider;
    this.mThreadTransformerProvider = mThreadTransformerProvider;
  }

  @Override
  public final SerpPresenter get() {
    return provideInstance(mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  public static SerpPresenter provideInstance(javax.a.a_2<OfferRepository> mOfferRepositoryProvider, javax.a.a_2<ApiService> mApiProvider, javax.a.a_2<ThreadTransformer> mThreadTransformerProvider) {
    // The no-arg constructor runs before any field is set. SerpPresenter's constructor must
    // therefore not touch mOfferRepository, mApi or mThreadTransformer.
    SerpPresenter instance = new SerpPresenter();
    SerpPresenter_MembersInjector.injectMOfferRepository(instance, mOfferRepositoryProvider.get());
    SerpPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    SerpPresenter_MembersInjector.injectMThreadTransformer(instance, mThreadTransformerProvider.get());
    return instance;
  }

  public static SerpPresenter_Factory create(javax.a.a_2<OfferRepository> mOfferRepositoryProvider, javax.a.a_2<ApiService> mApiProvider, javax.a.a_2<ThreadTransformer> mThreadTransformerProvider) {
    return new SerpPresenter_Factory(mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  /**
   * Returns a presenter with all three fields left unset. Callers must inject them before use.
   */
  public static SerpPresenter newSerpPresenter() {
    return new SerpPresenter();
  }
}
