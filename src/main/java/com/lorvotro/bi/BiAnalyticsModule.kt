/*
 * Dagger module that binds the repository interface to its implementation and builds the debug
 * mode and the WorkManager worker factory from that repository and the preferences store. It also
 * includes the database and network modules.
 */
package com.lorvotro.bi

import androidx.work.WorkerFactory
import com.lorvotro.bi.entity.BiDatabaseModule
import com.lorvotro.bi.network.BiNetworkModule
import com.lorvotro.bi.repository.BiEventRepository
import com.lorvotro.bi.repository.BiEventRepositoryImp
import com.lorvotro.bi.worker.factory.DaggerWorkerFactory
import com.lorvotro.core.common.data.preferences.PreferencesStore
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [BiDatabaseModule::class, BiNetworkModule::class])
abstract class BiAnalyticsModule {

    @Binds
    abstract fun biEventsRepository(biEventRepositoryImp: BiEventRepositoryImp): BiEventRepository

    companion object {
        @Provides
        fun provideBiDebugView(
            repository: BiEventRepository,
            preferencesHelper: PreferencesStore
        ): BiDebugMode {
            return BiDebugMode(repository, preferencesHelper)
        }

        /**
         * Exposed under the WorkerFactory type, so anything injecting a WorkerFactory receives
         * this repository-backed factory.
         */
        @Provides
        fun provideDaggerWorkerFactory(
            repository: BiEventRepository,
            preferencesHelper: PreferencesStore
        ): WorkerFactory = DaggerWorkerFactory(repository, preferencesHelper)
    }
}
