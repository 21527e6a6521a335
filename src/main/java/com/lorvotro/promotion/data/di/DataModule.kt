/*
 * Binds PromotionsDataSourceImpl as the PaidFeatureDataSource; with @Singleton, each component of
 * that scope keeps one shared instance.
 */
package com.lorvotro.promotion.data.di

import sources.PaidFeatureDataSource
import com.lorvotro.promotion.data.datasource.PromotionsDataSourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface DataModule {

    @Binds
    @Singleton
    fun bindLocalDataSource(localDataSource: PromotionsDataSourceImpl): PaidFeatureDataSource

}
