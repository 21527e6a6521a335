/*
 * Dagger module giving one shared BiApiService, created from the injected Retrofit with its type
 * inferred from the return.
 */
package com.lorvotro.bi.network

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
class BiNetworkModule {
    @Provides
    @Singleton
    fun provideBiApiService(retrofit: Retrofit): BiApiService {
        return retrofit.create()
    }
}
