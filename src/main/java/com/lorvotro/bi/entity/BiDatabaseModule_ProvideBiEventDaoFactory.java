/*
 * Dagger factory exposing the BiEventDao from BiDatabaseModule. Each get() resolves the database
 * provider again and delegates to the module's INSTANCE. The static provideBiEventDao serves
 * callers that already hold a database.
 */
package com.lorvotro.bi.entity;

import com.lorvotro.bi.entity.dao.BiEventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiDatabaseModule_ProvideBiEventDaoFactory implements Factory<BiEventDao> {
  private final Provider<BiDatabase> databaseProvider;

  public BiDatabaseModule_ProvideBiEventDaoFactory(Provider<BiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BiEventDao get() {
    return provideBiEventDao(databaseProvider.get());
  }

  public static BiDatabaseModule_ProvideBiEventDaoFactory create(
      Provider<BiDatabase> databaseProvider) {
    return new BiDatabaseModule_ProvideBiEventDaoFactory(databaseProvider);
  }

  public static BiEventDao provideBiEventDao(BiDatabase database) {
    // A null DAO from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(BiDatabaseModule.INSTANCE.provideBiEventDao(database));
  }
}
