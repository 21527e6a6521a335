/*
 * Binds each data-source interface to its implementation for Dagger. Anything that asks for
 * PostAdRemoteDataSource or PostAdLocalDataSource receives the matching Impl class, which Dagger
 * must be able to construct itself.
 */
package com.lorvotro.postlisting.data.di

import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSource
import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSourceImpl
import com.lorvotro.postlisting.data.datasource.remote.PostAdRemoteDataSource
import com.lorvotro.postlisting.data.datasource.remote.PostAdRemoteDataSourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface DataModule {

    @Binds
    @Singleton
    fun bindRemoteDataSource(remoteDataSource: PostAdRemoteDataSourceImpl): PostAdRemoteDataSource

    @Binds
    @Singleton
    fun bindLocalDataSource(localDataSource: PostAdLocalDataSourceImpl): PostAdLocalDataSource


}
