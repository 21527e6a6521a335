/*
 * Dagger factory for the BiDatabase that BiDatabaseModule builds from the Application. The
 * Singleton value in ScopeMetadata records the binding's scope for the component, but this class
 * caches nothing: each get() calls provideDatabase again.
 */
package com.lorvotro.bi.entity;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BiDatabaseModule_ProvideDatabaseFactory implements Factory<BiDatabase> {
  private final Provider<Application> applicationProvider;

  public BiDatabaseModule_ProvideDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BiDatabase get() {
    return provideDatabase(applicationProvider.get());
  }

  public static BiDatabaseModule_ProvideDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new BiDatabaseModule_ProvideDatabaseFactory(applicationProvider);
  }

  public static BiDatabase provideDatabase(Application application) {
    // A null database from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BiDatabaseModule.INSTANCE.provideDatabase(application));
  }
}
