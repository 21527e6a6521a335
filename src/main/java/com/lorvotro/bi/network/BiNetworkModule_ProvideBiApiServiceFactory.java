/*
 * Dagger factory that yields a BiApiService by taking a Retrofit from its provider and passing it
 * to the module's provideBiApiService method. Although its scope is recorded as Singleton, get()
 * itself keeps no cached instance, so every call asks the module again.
 */
package com.lorvotro.bi.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BiNetworkModule_ProvideBiApiServiceFactory implements Factory<BiApiService> {
  private final BiNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BiNetworkModule_ProvideBiApiServiceFactory(BiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BiApiService get() {
    // The Retrofit instance is fetched from its provider on each call, not at construction.
    return provideBiApiService(module, retrofitProvider.get());
  }

  public static BiNetworkModule_ProvideBiApiServiceFactory create(BiNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BiNetworkModule_ProvideBiApiServiceFactory(module, retrofitProvider);
  }

  public static BiApiService provideBiApiService(BiNetworkModule instance, Retrofit retrofit) {
    // Throws instead of returning if the module's provides method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBiApiService(retrofit));
  }
}
