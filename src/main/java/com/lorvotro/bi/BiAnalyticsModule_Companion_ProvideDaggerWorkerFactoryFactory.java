package com.lorvotro.bi;

import androidx.work.WorkerFactory;

import com.lorvotro.bi.repository.BiEventRepository;

import java.util.Objects;

import factory.InstanceFactory;

import provider.InstanceProvider;

import preferences.PreferencesHelper;

public final class BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory implements InstanceFactory<WorkerFactory> {
  private final InstanceProvider<BiEventRepository> repositoryProvider;

  private final InstanceProvider<PreferencesHelper> preferencesHelperProvider;

  public BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory(
      InstanceProvider<BiEventRepository> repositoryProvider,
      InstanceProvider<PreferencesHelper> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public WorkerFactory get() {
    // Resolves both providers on every call and passes the results to the static method; nothing
    // is cached here.
    return provideDaggerWorkerFactory(repositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory create(
      InstanceProvider<BiEventRepository> repositoryProvider,
      InstanceProvider<PreferencesHelper> preferencesHelperProvider) {
    return new BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory(repositoryProvider, preferencesHelperProvider);
  }

  /**
   * Static so the module method can be called with instances already in hand, bypassing the
   * providers.
   */
  public static WorkerFactory provideDaggerWorkerFactory(BiEventRepository repository,
      PreferencesHelper preferencesHelper) {
    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive a null WorkerFactory.
    return Objects.requireNonNull(BiAnalyticsModule.Companion.provideDaggerWorkerFactory(repository, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
