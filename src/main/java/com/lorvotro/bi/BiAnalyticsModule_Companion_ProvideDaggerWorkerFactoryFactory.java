/*
 * Supplies the WorkerFactory binding for dependency injection. Each get() call pulls a repository
 * and a preferences store from the two providers and hands them to
 * BiAnalyticsModule.Companion.provideDaggerWorkerFactory. The static create and
 * provideDaggerWorkerFactory methods let callers build this factory from providers, or run the
 * provision directly with ready instances.
 */
package com.lorvotro.bi;

import androidx.work.WorkerFactory;

import com.lorvotro.bi.repository.BiEventRepository;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorvotro.core.common.data.preferences.PreferencesStore;

public final class BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory implements Factory<WorkerFactory> {
  private final Provider<BiEventRepository> repositoryProvider;

  private final Provider<PreferencesStore> preferencesHelperProvider;

  public BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory(
      Provider<BiEventRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public WorkerFactory get() {
    // Both providers are read on each get() call rather than in the constructor, so what each call
    // returns depends on how those providers are scoped.
    return provideDaggerWorkerFactory(repositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory create(
      Provider<BiEventRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesHelperProvider) {
    return new BiAnalyticsModule_Companion_ProvideDaggerWorkerFactoryFactory(repositoryProvider, preferencesHelperProvider);
  }

  public static WorkerFactory provideDaggerWorkerFactory(BiEventRepository repository,
      PreferencesStore preferencesHelper) {
    // If the module method returns null, requireNonNull throws a NullPointerException carrying
    // this message instead of passing null on.
    return Objects.requireNonNull(BiAnalyticsModule.Companion.provideDaggerWorkerFactory(repository, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
