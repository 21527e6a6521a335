/*
 * Dagger module that pulls in the network and data modules and binds PostListingRepositoryImpl as
 * the PostListingRepository, so code that asks for the interface receives the implementation.
 */
package com.lorvotro.postlisting.di

import com.lorvotro.postlisting.data.di.DataModule
import com.lorvotro.postlisting.data.di.NetworkModule
import com.lorvotro.postlisting.data.repository.PostListingRepositoryImpl
import com.lorvotro.postlisting.domain.repostiory.PostListingRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module(
    includes = [
        NetworkModule::class,
        DataModule::class,
    ]
)
interface PostListingDiModule {

    /**
     * Scoped with Singleton, so one repository instance is shared within the component that
     * installs this module.
     */
    @Singleton
    @Binds
    fun bindRepository(impl: PostListingRepositoryImpl): PostListingRepository

}
