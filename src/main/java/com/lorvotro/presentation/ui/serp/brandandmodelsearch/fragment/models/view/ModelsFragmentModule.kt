/*
 * Dagger module that includes BaseSecondChildFragmentModule and ModelsViewModelModule, so the
 * models fragment gets both sets of bindings through one module.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.viewmodel.ModelsViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseSecondChildFragmentModule::class,
        ModelsViewModelModule::class
    ]
)
abstract class ModelsFragmentModule
