/*
 * Dagger module that exposes ViewModelFactory as a ViewModelProvider.Factory under the name
 * "composeViewModelFactory", so injection sites must request that exact qualifier.
 */
package com.lorvotro.core.common.presentation.di

import androidx.lifecycle.ViewModelProvider
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import dagger.Binds
import dagger.Module
import javax.inject.Named

@Module
interface ComposeViewModelModule {
    @Binds
    @Named("composeViewModelFactory")
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
