/*
 * Declares the application's singleton-scoped Dagger graph, built from the app module and the
 * presentation, both data, domain, common and analytics modules. As an AndroidInjector of
 * Lorvotro, it fills the application's @Inject fields.
 */
package com.lorvotro.mobile

import com.lorvotro.analytics.base.AnalyticsModule
import com.lorvotro.common.CommonModule
import com.lorvotro.domain.DomainModule
import com.lorvotro.presentation.PresentationModule

import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        LorvotroModule::class,
        PresentationModule::class,
        com.lorvotro.data.DataModule::class,
        com.lorvotro.core.common.data.di.DataModule::class,
        DomainModule::class,
        CommonModule::class,
        AnalyticsModule::class
    ]
)
interface LorvotroComponent : AndroidInjector<Lorvotro>
