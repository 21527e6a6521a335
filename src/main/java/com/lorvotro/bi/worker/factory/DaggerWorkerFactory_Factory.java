/*
 * Builds DaggerWorkerFactory instances for injection. get() reads the repository and preferences
 * providers at call time and passes both to newInstance, which calls the constructor directly.
 * create wraps a pair of providers in a new factory, and newInstance serves callers that already
 * hold the instances.
 */
package com.lorvotro.bi.worker.factory;

import com.lorvotro.bi.repository.BiEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorvotro.core.common.data.preferences.PreferencesStore;

public final class DaggerWorkerFactory_Factory implements Factory<DaggerWorkerFactory> {
  private final Provider<BiEventRepository> repositoryProvider;

  private final Provider<PreferencesStore> preferencesHelperProvider;

  public DaggerWorkerFactory_Factory(Provider<BiEventRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    // No instance is cached here, so each get() call returns a new DaggerWorkerFactory.
    return newInstance(repositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(Provider<BiEventRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesHelperProvider) {
    return new DaggerWorkerFactory_Factory(repositoryProvider, preferencesHelperProvider);
  }

  public static DaggerWorkerFactory newInstance(BiEventRepository repository,
      PreferencesStore preferencesHelper) {
    return new DaggerWorkerFactory(repository, preferencesHelper);
  }
}
