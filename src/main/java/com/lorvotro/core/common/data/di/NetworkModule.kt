/*
 * Creates the Retrofit proxy for LocationDataService from the injected Retrofit. @Reusable lets
 * Dagger cache it without tying it to one scope.
 */
package com.lorvotro.core.common.data.di

import com.lorvotro.core.common.data.location.network.LocationDataService
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module
object NetworkModule {
    @Provides
    @Reusable
    fun locationDataService(retrofit: Retrofit): LocationDataService {
        return retrofit.create(LocationDataService::class.java)
    }
}
