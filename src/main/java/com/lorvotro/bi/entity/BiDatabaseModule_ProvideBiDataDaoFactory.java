/*
 * Dagger factory exposing the BiDataDao from BiDatabaseModule. get() fetches the database from its
 * provider on every call and asks the module's INSTANCE for the DAO. The static provideBiDataDao
 * does the same for a database already in hand.
 */
package com.lorvotro.bi.entity;

import com.lorvotro.bi.entity.dao.BiDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiDatabaseModule_ProvideBiDataDaoFactory implements Factory<BiDataDao> {
  private final Provider<BiDatabase> databaseProvider;

  public BiDatabaseModule_ProvideBiDataDaoFactory(Provider<BiDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BiDataDao get() {
    return provideBiDataDao(databaseProvider.get());
  }

  public static BiDatabaseModule_ProvideBiDataDaoFactory create(
      Provider<BiDatabase> databaseProvider) {
    return new BiDatabaseModule_ProvideBiDataDaoFactory(databaseProvider);
  }

  public static BiDataDao provideBiDataDao(BiDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BiDatabaseModule.INSTANCE.provideBiDataDao(database));
  }
}
