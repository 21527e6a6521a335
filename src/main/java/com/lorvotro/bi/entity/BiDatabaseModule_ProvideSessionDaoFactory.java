/*
 * Dagger factory exposing the SessionDao from BiDatabaseModule. get() asks the database provider
 * for a database on each call and passes it to the module's INSTANCE. The static provideSessionDao
 * skips the provider when a database is already available.
 */
package com.lorvotro.bi.entity;

import com.lorvotro.bi.entity.dao.SessionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiDatabaseModule_ProvideSessionDaoFactory implements Factory<SessionDao> {
  private final Provider<BiDatabase> databaseProvider;

  public BiDatabaseModule_ProvideSessionDaoFactory(Provider<BiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionDao get() {
    return provideSessionDao(databaseProvider.get());
  }

  public static BiDatabaseModule_ProvideSessionDaoFactory create(
      Provider<BiDatabase> databaseProvider) {
    return new BiDatabaseModule_ProvideSessionDaoFactory(databaseProvider);
  }

  public static SessionDao provideSessionDao(BiDatabase database) {
    // checkNotNullFromProvides turns a null DAO from the module into NullPointerException.
    return Preconditions.checkNotNullFromProvides(BiDatabaseModule.INSTANCE.provideSessionDao(database));
  }
}
