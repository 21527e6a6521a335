/*
 * Dagger factory that builds BiAnalytics by constructor injection. get() resolves the id-generator
 * listener, event repository and debug-mode providers in that order and passes them to
 * newInstance, which just calls the constructor. Every call returns a new BiAnalytics, since this
 * class applies no scope or caching.
 */
package com.lorvotro.bi;

import com.lorvotro.bi.repository.BiEventRepository;
import com.lorvotro.common.util.CommonUtilListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiAnalytics_Factory implements Factory<BiAnalytics> {
  private final Provider<CommonUtilListener> uniqueIdGeneratorProvider;

  private final Provider<BiEventRepository> repositoryProvider;

  private final Provider<BiDebugMode> biDebugModeProvider;

  public BiAnalytics_Factory(Provider<CommonUtilListener> uniqueIdGeneratorProvider,
      Provider<BiEventRepository> repositoryProvider, Provider<BiDebugMode> biDebugModeProvider) {
    this.uniqueIdGeneratorProvider = uniqueIdGeneratorProvider;
    this.repositoryProvider = repositoryProvider;
    this.biDebugModeProvider = biDebugModeProvider;
  }

  @Override
  public BiAnalytics get() {
    return newInstance(uniqueIdGeneratorProvider.get(), repositoryProvider.get(), biDebugModeProvider.get());
  }

  public static BiAnalytics_Factory create(
      Provider<CommonUtilListener> uniqueIdGeneratorProvider,
      Provider<BiEventRepository> repositoryProvider, Provider<BiDebugMode> biDebugModeProvider) {
    return new BiAnalytics_Factory(uniqueIdGeneratorProvider, repositoryProvider, biDebugModeProvider);
  }

  /**
   * Unlike the module-backed factories this needs no null check, because a constructor call cannot
   * return null.
   */
  public static BiAnalytics newInstance(CommonUtilListener uniqueIdGenerator,
      BiEventRepository repository, BiDebugMode biDebugMode) {
    return new BiAnalytics(uniqueIdGenerator, repository, biDebugMode);
  }
}
