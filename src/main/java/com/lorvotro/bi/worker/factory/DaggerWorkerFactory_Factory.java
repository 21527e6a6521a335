package com.lorvotro.bi.worker.factory;

import com.lorvotro.bi.repository.BiEventRepository;

import factory.InstanceFactory;

import provider.InstanceProvider;

import preferences.PreferencesHelper;

public final class DaggerWorkerFactory_Factory implements InstanceFactory<DaggerWorkerFactory> {
  private final InstanceProvider<BiEventRepository> repositoryProvider;

  private final InstanceProvider<PreferencesHelper> preferencesHelperProvider;

  public DaggerWorkerFactory_Factory(InstanceProvider<BiEventRepository> repositoryProvider,
      InstanceProvider<PreferencesHelper> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    // Each call pulls fresh values from both providers and builds a new DaggerWorkerFactory; no
    // instance is reused between calls.
    return newInstance(repositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(InstanceProvider<BiEventRepository> repositoryProvider,
      InstanceProvider<PreferencesHelper> preferencesHelperProvider) {
    return new DaggerWorkerFactory_Factory(repositoryProvider, preferencesHelperProvider);
  }

  /**
   * Static so a DaggerWorkerFactory can be built directly from instances already in hand, without
   * going through the providers.
   */
  public static DaggerWorkerFactory newInstance(BiEventRepository repository,
      PreferencesHelper preferencesHelper) {
    return new DaggerWorkerFactory(repository, preferencesHelper);
  }
}
