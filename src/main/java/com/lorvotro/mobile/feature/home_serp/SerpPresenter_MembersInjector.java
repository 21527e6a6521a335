/*
 * Performs field injection on an existing SerpPresenter. injectMembers fetches one
 * OfferRepository, one ApiService and one ThreadTransformer from the held providers and assigns
 * them in that order through static setters. SerpPresenter_Factory calls the same setters after it
 * constructs a presenter, so both paths write the same three fields.
 */
package com.lorvotro.mobile.feature.home_serp;

import dagger.MembersInjector;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.utils.thread.ThreadTransformer;

public final class SerpPresenter_MembersInjector implements MembersInjector<SerpPresenter> {
  private final javax.inject.Provider<OfferRepository> mOfferRepositoryProvider;

  private final javax.inject.Provider<ApiService> mApiProvider;

  private final javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider;

  public SerpPresenter_MembersInjector(javax.inject.Provider<OfferRepository> mOfferRepositoryProvider, javax.inject.Provider<ApiService> mApiProvider, javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider) {
    this.mOfferRepositoryProvider = mOfferRepositoryProvider;
    this.mApiProvider = mApiProvider;
    this.mThreadTransformerProvider = mThreadTransformerProvider;
  }

  public static MembersInjector<SerpPresenter> create(javax.inject.Provider<OfferRepository> mOfferRepositoryProvider, javax.inject.Provider<ApiService> mApiProvider, javax.inject.Provider<ThreadTransformer> mThreadTransformerProvider) {
    return new SerpPresenter_MembersInjector(mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  /**
   * Reads each provider anew on every call, so injecting the same presenter twice replaces its
   * fields with whatever the providers return at that time.
   */
  public final void injectMembers(SerpPresenter instance) {
    injectMOfferRepository(instance, mOfferRepositoryProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMThreadTransformer(instance, mThreadTransformerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null returned by the provider is stored as
   * it is.
   */
  public static void injectMOfferRepository(SerpPresenter instance, OfferRepository mOfferRepository) {
    instance.mOfferRepository = mOfferRepository;
  }

  public static void injectMApi(SerpPresenter instance, ApiService mApi) {
    instance.mApi = mApi;
  }

  public static void injectMThreadTransformer(SerpPresenter instance,
      ThreadTransformer mThreadTransformer) {
    instance.mThreadTransformer = mThreadTransformer;
  }
}
