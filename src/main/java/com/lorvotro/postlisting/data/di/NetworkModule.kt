/*
 * Supplies PostAdDataService by letting the Retrofit instance from the graph generate its
 * implementation.
 */
package com.lorvotro.postlisting.data.di

import com.lorvotro.postlisting.data.network.PostAdDataService
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module
object NetworkModule {

    @Provides
    @Reusable
    fun postAdDataService(retrofit: Retrofit): PostAdDataService = retrofit.create(
        PostAdDataService::class.java
    )

}
