/*
 * Wires the data layer into a Dagger graph. Each abstract @Binds method tells Dagger which
 * implementation to return when a repository or data-source interface is requested, and the
 * companion supplies two named JSON strings from DefaultsProvider. Installing this module also
 * pulls in EntityModule and NetworkModule. Every binding is @Singleton, so within the component
 * each interface resolves to one shared instance.
 */
package com.lorvotro.core.common.data.di

import app.defaults.DefaultsProvider
import com.lorvotro.core.common.data.category.CategoryRepositoryImpl
import com.lorvotro.core.common.data.config.ConfigDataSourceImpl
import com.lorvotro.core.common.data.config.ConfigListener
import com.lorvotro.core.common.data.config.ConfigRepositoryImpl
import com.lorvotro.core.common.data.file.FileRepositoryImpl
import com.lorvotro.core.common.data.file.LocalFileDataSourceImpl
import com.lorvotro.core.common.data.location.LocalLocationDataSourceImpl
import com.lorvotro.core.common.data.location.LocationDataSource
import com.lorvotro.core.common.data.location.LocationRepositoryImpl
import com.lorvotro.core.common.data.location.LocationStore
import com.lorvotro.core.common.data.location.RemoteLocationDataSourceImpl
import com.lorvotro.core.common.data.system.SystemInfoDataSourceImpl
import com.lorvotro.core.common.data.system.SystemInfoRepositoryImpl
import com.lorvotro.core.common.data.user.UserDataSourceImpl
import com.lorvotro.core.common.data.user.UserRepositoryImpl
import com.lorvotro.core.common.data.user.UserStore
import com.lorvotro.core.common.domain.repository.CategoryRepository
import com.lorvotro.core.common.domain.repository.ConfigRepository
import com.lorvotro.core.common.domain.repository.FileRepository
import com.lorvotro.core.common.domain.repository.LocationRepository
import com.lorvotro.core.common.domain.repository.SystemInfoRepository
import com.lorvotro.core.common.domain.repository.UserRepository
import app.connectivity.SystemInfoDataSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import datasource.LocalFileDataSource

@Module(includes = [EntityModule::class, NetworkModule::class])
@Suppress("TooManyFunctions")
internal abstract class DataModule {

    @Singleton
    @Binds
    abstract fun provideConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository

    /**
     * Consumers that inject ConfigListener receive ConfigDataSourceImpl.
     */
    @Singleton
    @Binds
    abstract fun provideConfigDataSource(configDataSourceImpl: ConfigDataSourceImpl): ConfigListener

    @Singleton
    @Binds
    abstract fun provideFileRepository(fileRepositoryImpl: FileRepositoryImpl): FileRepository

    @Singleton
    @Binds
    abstract fun provideLocationRepository(locationRepositoryImpl: LocationRepositoryImpl): LocationRepository

    @Singleton
    @Binds
    abstract fun provideLocalFileDataSource(localFileDataSourceImpl: LocalFileDataSourceImpl): LocalFileDataSource

    /**
     * The local and remote location sources are bound to different interfaces, LocationDataSource
     * and LocationStore, so both can coexist without a qualifier.
     */
    @Singleton
    @Binds
    abstract fun provideLocalLocationDataSource(localLocationDataSourceImpl: LocalLocationDataSourceImpl): LocationDataSource

    @Singleton
    @Binds
    abstract fun provideRemoteLocationDataSource(
        remoteLocationDataSourceImpl: RemoteLocationDataSourceImpl
    ): LocationStore

    @Singleton
    @Binds
    abstract fun provideSystemInfoDataSource(systemInfoDataSourceImpl: SystemInfoDataSourceImpl): SystemInfoDataSource

    @Singleton
    @Binds
    abstract fun provideSystemInfoRepository(systemInfoRepository: SystemInfoRepositoryImpl): SystemInfoRepository

    @Singleton
    @Binds
    abstract fun provideUserDataSource(userDataSourceImpl: UserDataSourceImpl): UserStore

    @Singleton
    @Binds
    abstract fun provideUserRepository(userRepository: UserRepositoryImpl): UserRepository

    @Singleton
    @Binds
    abstract fun provideCategoryRepository(categoryRepositoryImpl: CategoryRepositoryImpl): CategoryRepository

    companion object {

        @JvmStatic
        @Provides
        @Named("DEFAULT_CONFIG_DAGGER_NAME")
        fun defaultConfigJson(): String {
            return DefaultsProvider.defaultConfigJson()
        }

        /**
         * This has the same String type as the config default and is distinguished only by this
         * name.
         */
        @JvmStatic
        @Provides
        @Named("DEFAULT_THEME_DAGGER_NAME")
        fun defaultThemeOptionsJson(): String {
            return DefaultsProvider.defaultThemeOptionsJson()
        }
    }
}
