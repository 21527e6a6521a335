/*
 * Dagger module with no bindings of its own; for the brands fragment it just includes
 * BaseSecondChildFragmentModule and BrandsViewModelModule.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel.BrandsViewModelModule
import dagger.Module

@Module(includes = [BaseSecondChildFragmentModule::class, BrandsViewModelModule::class])
abstract class BrandsFragmentModule
