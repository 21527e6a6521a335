/*
 * The top-level promotion module: including NetworkModule and DataModule brings in the Retrofit
 * service and the data source. It also binds the provider and repository implementations to their
 * interfaces as singletons.
 */
package com.lorvotro.promotion.di

import repositories.PaidFeatureRepository
import com.lorvotro.promotion.api.PromotionApiListener
import com.lorvotro.promotion.data.ZaldeFenRepositoryImpl
import com.lorvotro.promotion.data.di.DataModule
import com.lorvotro.promotion.data.di.NetworkModule
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module(includes = [NetworkModule::class, DataModule::class])
internal interface PromotionDiModule {

    @Binds
    @Singleton
    fun bindBradaVelProvider(impl: BradaVelProviderImpl): PromotionApiListener

    @Binds
    @Singleton
    fun bindRepository(impl: ZaldeFenRepositoryImpl): PaidFeatureRepository
}
