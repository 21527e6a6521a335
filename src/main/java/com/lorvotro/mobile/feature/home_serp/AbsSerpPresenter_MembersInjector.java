/*
 * Sets the three injected fields of an AbsSerpPresenter from Dagger providers: offer repository,
 * API service and thread transformer. injectMembers calls get on each provider in that order and
 * assigns the results. Each static inject method does one assignment. HomePresenter's factory and
 * injector also call these methods directly, so the subclass reuses them. Whether get returns a
 * new or a shared object depends on how each provider was bound.
 */
package com.lorvotro.mobile.feature.home_serp;

import dagger.MembersInjector;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.utils.thread.ThreadTransformer;

import javax.inject.Provider;

public final class AbsSerpPresenter_MembersInjector implements MembersInjector<AbsSerpPresenter> {
  private final Provider<OfferRepository> mOfferRepositoryProvider;

  private final Provider<ApiService> mApiProvider;

  private final Provider<ThreadTransformer> mThreadTransformerProvider;

  public AbsSerpPresenter_MembersInjector(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    this.mOfferRepositoryProvider = mOfferRepositoryProvider;
    this.mApiProvider = mApiProvider;
    this.mThreadTransformerProvider = mThreadTransformerProvider;
  }

  public static MembersInjector<AbsSerpPresenter> create(
      Provider<OfferRepository> mOfferRepositoryProvider,
      Provider<ApiService> mApiProvider,
      Provider<ThreadTransformer> mThreadTransformerProvider) {
    return new AbsSerpPresenter_MembersInjector(
        mOfferRepositoryProvider, mApiProvider, mThreadTransformerProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice may assign different objects.
   */
  public void injectMembers(AbsSerpPresenter instance) {
    injectMOfferRepository(instance, mOfferRepositoryProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMThreadTransformer(instance, mThreadTransformerProvider.get());
  }

  public static void injectMOfferRepository(
      AbsSerpPresenter instance, OfferRepository mOfferRepository) {
    instance.mOfferRepository = mOfferRepository;
  }

  public static void injectMApi(AbsSerpPresenter instance, ApiService mApi) {
    instance.mApi = mApi;
  }

  public static void injectMThreadTransformer(
      AbsSerpPresenter instance, ThreadTransformer mThreadTransformer) {
    instance.mThreadTransformer = mThreadTransformer;
  }
}
