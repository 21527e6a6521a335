/*
 * Dagger factory for the BiDebugMode binding. Each get() pulls a fresh repository and preferences
 * store from their providers and hands them to the companion module's provideBiDebugView, with no
 * caching of the result. create() wires the providers, and the static provideBiDebugView can be
 * called directly when both arguments are already at hand.
 */
package com.lorvotro.bi;

import com.lorvotro.bi.repository.BiEventRepository;
import com.lorvotro.core.common.data.preferences.PreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiAnalyticsModule_Companion_ProvideBiDebugViewFactory implements Factory<BiDebugMode> {
  private final Provider<BiEventRepository> repositoryProvider;

  private final Provider<PreferencesStore> preferencesHelperProvider;

  public BiAnalyticsModule_Companion_ProvideBiDebugViewFactory(
      Provider<BiEventRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public BiDebugMode get() {
    return provideBiDebugView(repositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static BiAnalyticsModule_Companion_ProvideBiDebugViewFactory create(
      Provider<BiEventRepository> repositoryProvider,
      Provider<PreferencesStore> preferencesHelperProvider) {
    return new BiAnalyticsModule_Companion_ProvideBiDebugViewFactory(repositoryProvider, preferencesHelperProvider);
  }

  public static BiDebugMode provideBiDebugView(BiEventRepository repository,
      PreferencesStore preferencesHelper) {
    // A null return from the companion method raises NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(BiAnalyticsModule.Companion.provideBiDebugView(repository, preferencesHelper));
  }
}
