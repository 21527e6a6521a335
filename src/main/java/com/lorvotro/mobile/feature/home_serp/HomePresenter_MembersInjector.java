/*
 * Injects the three fields of an existing HomePresenter by delegating to AbsSerpPresenter's static
 * injectors, since those fields are declared on that superclass. It serves presenters that already
 * exist rather than ones built by HomePresenter_Factory. Each injectMembers call fetches a value
 * from every provider, in the order repository, API, thread transformer.
 */
package com.lorvotro.mobile.feature.home_serp;

import dagger.MembersInjector;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.utils.thread.ThreadTransformer;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<OfferRepository> mOfferRepositoryProvider;

  private final Provider<ApiService> mApiProvider;

  private final Provider<ThreadTransformer> mThreadTransformerProvider;

  public HomePresenter_MembersInjector(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    this.mOfferRepositoryProvider = mOfferRepositoryProvider;
    this.mApiProvider = mApiProvider;
    this.mThreadTransformerProvider = mThreadTransformerProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    return new HomePresenter_MembersInjector(
        mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  /**
   * Overwrites whatever the three fields held before with fresh provider results.
   */
  public void injectMembers(HomePresenter instance) {
    AbsSerpPresenter_MembersInjector.injectMOfferRepository(instance, mOfferRepositoryProvider.get());
    AbsSerpPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    AbsSerpPresenter_MembersInjector.injectMThreadTransformer(
        instance, mThreadTransformerProvider.get());
  }
}
