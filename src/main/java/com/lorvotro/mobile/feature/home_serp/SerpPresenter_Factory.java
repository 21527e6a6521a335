/*
 * Builds SerpPresenter instances for Dagger. Each get call creates a presenter with the
 * no-argument constructor, then fills its repository, API service and thread transformer fields
 * through the static setters of SerpPresenter_MembersInjector. The three providers are held for
 * the factory's lifetime and read once for each presenter built.
 */
package com.lorvotro.mobile.feature.home_serp;

import dagger.internal.Factory;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.utils.thread.ThreadTransformer;

public final class SerpPresenter_Factory implements Factory<SerpPresenter> {
  private final javax.inject.Provider<OfferRepository> mOfferRepositoryProvider;

  private final javax.inject.Provider<ApiService> mApiProvider;

  private final javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider;

  public SerpPresenter_Factory(javax.inject.Provider<OfferRepository> mOfferRepositoryProvider, javax.inject.Provider<ApiService> mApiProvider, javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider) {
    this.mOfferRepositoryProvider = mOfferRepositoryProvider;
    this.mApiProvider = mApiProvider;
    this.mThreadTransformerProvider = mThreadTransformerProvider;
  }

  @Override
  public final SerpPresenter get() {
    // Each call builds a new presenter, and whether its dependencies are shared with earlier
    // presenters depends only on what the providers return.
    return provideInstance(mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  public static SerpPresenter provideInstance(javax.inject.Provider<OfferRepository> mOfferRepositoryProvider, javax.inject.Provider<ApiService> mApiProvider, javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider) {
    // The fields are set only after construction, so the presenter's constructor cannot use any of
    // the three dependencies.
    SerpPresenter instance = new SerpPresenter();
    SerpPresenter_MembersInjector.injectMOfferRepository(instance, mOfferRepositoryProvider.get());
    SerpPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    SerpPresenter_MembersInjector.injectMThreadTransformer(instance, mThreadTransformerProvider.get());
    return instance;
  }

  public static SerpPresenter_Factory create(javax.inject.Provider<OfferRepository> mOfferRepositoryProvider, javax.inject.Provider<ApiService> mApiProvider, javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider) {
    return new SerpPresenter_Factory(mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  /**
   * Returns a presenter with none of the three fields set, so the caller must inject it before
   * use.
   */
  public static SerpPresenter newSerpPresenter() {
    return new SerpPresenter();
  }
}
