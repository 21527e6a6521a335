/*
 * Dagger factory that builds a BiEventRepositoryImp from an API service and three DAOs. Each
 * dependency is held as a Provider and resolved only when get() runs, and newInstance passes them
 * straight to the repository constructor. The scope metadata is empty and nothing is cached here,
 * so every get() builds a new repository from whatever the providers return at that moment.
 */
package com.lorvotro.bi.repository;

import com.lorvotro.bi.entity.dao.BiDataDao;
import com.lorvotro.bi.entity.dao.BiEventDao;
import com.lorvotro.bi.entity.dao.SessionDao;
import com.lorvotro.bi.network.BiApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BiEventRepositoryImp_Factory implements Factory<BiEventRepositoryImp> {
  private final Provider<BiApiService> biApiServiceProvider;

  // Supplies the SessionDao that the repository receives as its session DAO argument.
  private final Provider<SessionDao> biSessionDaoProvider;

  private final Provider<BiDataDao> biDataDaoProvider;

  private final Provider<BiEventDao> biEventDaoProvider;

  public BiEventRepositoryImp_Factory(Provider<BiApiService> biApiServiceProvider,
      Provider<SessionDao> biSessionDaoProvider, Provider<BiDataDao> biDataDaoProvider,
      Provider<BiEventDao> biEventDaoProvider) {
    this.biApiServiceProvider = biApiServiceProvider;
    this.biSessionDaoProvider = biSessionDaoProvider;
    this.biDataDaoProvider = biDataDaoProvider;
    this.biEventDaoProvider = biEventDaoProvider;
  }

  @Override
  public BiEventRepositoryImp get() {
    // Arguments are resolved in constructor order (API service, session DAO, data DAO, event DAO);
    // reordering them would hand the wrong dependency to a parameter of a different type and fail
    // to compile.
    return newInstance(biApiServiceProvider.get(), biSessionDaoProvider.get(), biDataDaoProvider.get(), biEventDaoProvider.get());
  }

  public static BiEventRepositoryImp_Factory create(Provider<BiApiService> biApiServiceProvider,
      Provider<SessionDao> biSessionDaoProvider, Provider<BiDataDao> biDataDaoProvider,
      Provider<BiEventDao> biEventDaoProvider) {
    return new BiEventRepositoryImp_Factory(biApiServiceProvider, biSessionDaoProvider, biDataDaoProvider, biEventDaoProvider);
  }

  // Direct construction entry point that skips the providers and takes ready-made dependencies in
  // the same order.
  public static BiEventRepositoryImp newInstance(BiApiService biApiService,
      SessionDao biSessionDao, BiDataDao biDataDao, BiEventDao biEventDao) {
    return new BiEventRepositoryImp(biApiService, biSessionDao, biDataDao, biEventDao);
  }
}
