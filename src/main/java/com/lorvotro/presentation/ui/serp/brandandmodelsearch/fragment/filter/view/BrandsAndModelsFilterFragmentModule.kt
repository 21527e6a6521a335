/*
 * Dagger module with no bindings of its own; for the filter fragment it just includes
 * BaseSecondChildFragmentModule and BrandsAndModelsFilterViewModelModule.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel.BrandsAndModelsFilterViewModelModule
import dagger.Module

@Module(
    includes = [BaseSecondChildFragmentModule::class, BrandsAndModelsFilterViewModelModule::class]
)
abstract class BrandsAndModelsFilterFragmentModule
