/*
 * Builds HomePresenter instances for Dagger. get creates a presenter with the no-argument
 * constructor. It then fills the three fields inherited from AbsSerpPresenter through that class's
 * static injectors. Because injection happens after construction, the presenter's constructor
 * cannot rely on these fields. create and the constructor only store the providers; none is asked
 * for a value until get.
 */
package com.lorvotro.mobile.feature.home_serp;

import dagger.internal.Factory;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.utils.thread.ThreadTransformer;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<OfferRepository> mOfferRepositoryProvider;

  private final Provider<ApiService> mApiProvider;

  private final Provider<ThreadTransformer> mThreadTransformerProvider;

  public HomePresenter_Factory(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    this.mOfferRepositoryProvider = mOfferRepositoryProvider;
    this.mApiProvider = mApiProvider;
    this.mThreadTransformerProvider = mThreadTransformerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call builds and injects a new presenter; the factory keeps no instance.
    return provideInstance(mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  public static HomePresenter provideInstance(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    HomePresenter instance = new HomePresenter();
    AbsSerpPresenter_MembersInjector.injectMOfferRepository(instance, mOfferRepositoryProvider.get());
    AbsSerpPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    AbsSerpPresenter_MembersInjector.injectMThreadTransformer(
        instance, mThreadTransformerProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    return new HomePresenter_Factory(
        mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  /**
   * Returns a presenter whose three injected fields are left unset.
   */
  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
