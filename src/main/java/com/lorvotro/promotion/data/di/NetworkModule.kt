/*
 * Builds the BradaVelDataService proxy from the injected Retrofit, whose base URL and converters
 * decide the full URLs and the parsing.
 */
package com.lorvotro.promotion.data.di

import com.lorvotro.promotion.data.network.BradaVelDataService
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module
internal object NetworkModule {

    @Provides
    @Reusable
    fun zaldeFenDataService(retrofit: Retrofit): BradaVelDataService =
        retrofit.create(BradaVelDataService::class.java)

}
